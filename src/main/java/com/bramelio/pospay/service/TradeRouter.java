/*
 * Turns a function code plus a request payload into a TaskResult: execute picks one handler, the
 * handler sends params[0] to one of two endpoints, and the reply is mapped to a result. The jpos
 * handlers parse with parser.parseResponse and reject parse or signature failures first. They then
 * strip bookkeeping keys and pick error or success by comparing responseCode with
 * TransStatus.SUCCESS. The two order-init handlers parse with parser.parseMap and compare against
 * RespCode.SUCCESS instead. The callback, request helpers, parser, resultBuilder and keyManager
 * they share are inherited rather than declared here.
 */
package com.bramelio.pospay.service;

import shared.lib.common.core.util.StringUtil;

import com.bramelio.pospay.task.PayTask;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.trans.CheckStatus;
import com.bramelio.pospay.trans.FuncCode;
import com.bramelio.pospay.trans.RespCode;
import com.bramelio.pospay.trans.TransStatus;

import java.util.HashMap;

/**
 * Routes each FuncCode to a handler. Every handler sends params[0] to an endpoint, parses the
 * reply into a map and turns that map into a TaskResult. A null reply always becomes
 * resultBuilder.timeout().
 */
public class TradeRouter extends BaseTransactor {

    /**
     * Passes the task up to BaseTransactor and sets no state of its own, so every handler works
     * only on inherited members.
     */
    public TradeRouter(PayTask payTask) {
        super(payTask);
    }

    /**
     * Sends the request once, with no retry helper, and reads only params[0]; an empty params
     * array throws ArrayIndexOutOfBoundsException before anything is sent.
     */
    private TaskResult jposOrderInit(String... params) {
        callback.publishMessage("交易进行中...");
        String initData = params[0];
        String s = request("https://saapi.payment.example/jpos/", initData);
        if (s == null) return resultBuilder.timeout();
        HashMap<String, String> initResultMap = parser.parseResponse(s);
        String jpos_parse_resp_code =
            initResultMap.get("jpos_parse_resp_code");
        // A missing jpos_parse_resp_code in the parsed map throws NullPointerException here, so
        // parser.parseResponse must always set it. The same rule holds in every jpos handler below.
        if (jpos_parse_resp_code.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
            // A parse failure is reported before responseCode is even read, so a bad packet never
            // reaches the error or success branch; the signature check comes second.
            return resultBuilder.parseError(initResultMap);
        } else if (jpos_parse_resp_code.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
            return resultBuilder.signCheckFailed(initResultMap);
        } else {
            HashMap<String, String> resultMap = initResultMap;
            String respCode = resultMap.get("responseCode");
            String[] keys = {"funcode", "responseTime"};
            // resultMap and initResultMap are the same object, so removeKeys trims the parsed map
            // in place, and the caller's result no longer has funcode or responseTime.
            removeKeys(resultMap, keys);
            TaskResult taskResult;
            // Example: a responseCode equal to TransStatus.SUCCESS.getCode() yields
            // success(respCode, map); any other value yields error with the same trimmed map and
            // that code.
            if (!StringUtil.equals(respCode, TransStatus.SUCCESS.getCode())) {
                taskResult = resultBuilder.error(respCode, resultMap);
            } else {
                taskResult = resultBuilder.success(respCode, resultMap);
            }
            return taskResult;
        }
    }

    /**
     * Uses the other endpoint, whose reply is parsed as a plain map, so unlike the jpos handlers
     * there is no jpos_parse_resp_code check before responseCode is read.
     */
    private TaskResult bramelioOrderInit(String... params) {
        callback.publishMessage("交易进行中...");
        String s = request("https://api.payment.example", params[0]);
        // The log call runs before the null check, so withoutKeys receives the reply even when the
        // request returned null.
        EventLogger.debug("聚合订单初始化:" + withoutKeys(s));
        if (s == null) return resultBuilder.timeout();
        HashMap<String, String> orderInitMap = parser.parseMap(s);
        String respCode = orderInitMap.get("responseCode");
        // Merchant and app fields are removed before the status check, so neither branch sees
        // them, while encryptKey and signKey stay in the map because the success branch still
        // needs them.
        removeKeys(orderInitMap, "funcode", "appName",
            "responseTime", "merchantId",
            "merchantName");
        // Success here means a match with RespCode.SUCCESS, not TransStatus.SUCCESS as in the jpos
        // handlers; the two order-init handlers are the only ones using RespCode.
        if (!StringUtil.equals(respCode, RespCode.SUCCESS.getCode())) {
            return resultBuilder.failWithMessage(respCode, orderInitMap);
        } else {
            // Keys are saved only when the reply carries both of them. A reply with just one
            // leaves KeyManager untouched. Either way they are kept out of the result, which is
            // logged.
            if (orderInitMap.containsKey("encryptKey")
                && orderInitMap.containsKey("signKey")) {
                keyManager.saveKeys(orderInitMap.get("encryptKey"),
                    orderInitMap.get("signKey"));
            }
            removeKeys(orderInitMap, "encryptKey", "signKey");
            return resultBuilder.successWithData(respCode, orderInitMap);
        }
    }

    /**
     * Same flow as bramelioOrderInit, except it never saves encryptKey or signKey.
     */
    private TaskResult passiveOrderInit(String[] params) {
        callback.publishMessage("交易进行中...");
        String s = request("https://api.payment.example", params[0]);
        EventLogger.debug("聚合订单初始化:" + withoutKeys(s));
        if (s == null) return resultBuilder.timeout();
        HashMap<String, String> orderInitMap = parser.parseMap(s);
        String respCode = orderInitMap.get("responseCode");
        // encryptKey and signKey are removed together with the other fields before the status
        // check, so neither failWithMessage nor successWithData ever receives them.
        removeKeys(orderInitMap, "funcode", "appName",
            "responseTime", "merchantId",
            "merchantName", "encryptKey", "signKey");
        if (!StringUtil.equals(respCode, RespCode.SUCCESS.getCode())) {
            return resultBuilder.failWithMessage(respCode, orderInitMap);
        } else {
            return resultBuilder.successWithData(respCode, orderInitMap);
        }
    }

    /**
     * params[1] and params[2] are read before the request is sent, so an array shorter than three
     * throws ArrayIndexOutOfBoundsException even though only params[0] is sent.
     */
    private TaskResult scanTrans(String... params) {
        callback.publishMessage("交易进行中....");
        String payData = params[0];
        String payChannelType = params[1];
        String transId = params[2];
        // The retry helper is given 1 here, whereas the query, cancel and notify handlers give it
        // 3.
        String s = requestWithRetry(1, "https://saapi.payment.example/jpos/", payData);
        if (s == null) return resultBuilder.timeout();
        HashMap<String, String> map = parser.parseResponse(s);
        String jpos_parse_resp_code =
            map.get("jpos_parse_resp_code");
        if (jpos_parse_resp_code.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
            return resultBuilder.parseError(map);
        } else if (jpos_parse_resp_code.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
            return resultBuilder.signCheckFailed(map);
        } else {
            HashMap<String, String> resultMap = map;
            String respCode = resultMap.get("responseCode");
            String[] keys = new String[1];
            keys[0] = "funcode";
            // Only funcode is stripped here. responseTime stays in the result, unlike in
            // jposOrderInit and queryScanResult.
            removeKeys(resultMap, keys);
            TaskResult taskResult;
            if (!StringUtil.equals(respCode, TransStatus.SUCCESS.getCode())) {
                taskResult = resultBuilder.error(respCode, resultMap);
            } else {
                StringUtil.equals(respCode, TransStatus.SUCCESS.getCode());
                taskResult = resultBuilder.success(respCode, resultMap);
            }
            return taskResult;
        }
    }

    private TaskResult queryScanResult(String... params) {
        callback.publishMessage("查询支付结果中...");
        String scanData = params[0];
        // Same retry helper and argument of 3 as cancelScanTrans and submitPayResult; the jpos
        // parse checks below are unchanged from the other handlers.
        String s =
            requestWithRetry(3, "https://saapi.payment.example/jpos/", scanData);

        if (s == null) return resultBuilder.timeout();
        HashMap<String, String> map = parser.parseResponse(s);
        String jpos_parse_resp_code =
            map.get("jpos_parse_resp_code");
        if (jpos_parse_resp_code.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
            return resultBuilder.parseError(map);
        } else if (jpos_parse_resp_code.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
            return resultBuilder.signCheckFailed(map);
        } else {
            HashMap<String, String> resultMap = map;
            String respCode = resultMap.get("responseCode");
            String[] keys = new String[2];
            keys[0] = "funcode";
            keys[1] = "responseTime";
            removeKeys(resultMap, keys);
            TaskResult taskResult;
            if (!StringUtil.equals(respCode, TransStatus.SUCCESS.getCode())) {
                // Payment still pending: wait before the caller polls again
                if (StringUtil.equals(respCode, TransStatus.WAIT.getCode())) {
                    try {
                        Thread.sleep(3000L);
                        // Logged only when the sleep finishes. An interrupt skips this line and
                        // goes straight to the failed result, keeping the thread's interrupt status.
                        EventLogger.info("暂停3秒");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                    }
                }
                // A pending reply still comes back as an error carrying the WAIT code, so callers
                // tell pending from failure by respCode. Example: a WAIT reply returns after the
                // request time plus about 3000 ms, while any other non-success code returns at
                // once.
                taskResult = resultBuilder.error(respCode, resultMap);
            } else {
                StringUtil.equals(respCode, TransStatus.SUCCESS.getCode());
                taskResult = resultBuilder.success(respCode, resultMap);
            }
            return taskResult;
        }
    }

    /**
     * Reversal is the only handler using requestWithLongRetry, passing 3 as its first argument.
     */
    private TaskResult revTrans(String... params) {
        callback.publishMessage("正在冲正中....");
        String scanData = params[0];
        String s =
            requestWithLongRetry(3, "https://saapi.payment.example/jpos/", scanData);

        if (s == null) return resultBuilder.timeout();
        HashMap<String, String> map = parser.parseResponse(s);
        String jpos_parse_resp_code =
            map.get("jpos_parse_resp_code");
        if (jpos_parse_resp_code.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
            return resultBuilder.parseError(map);
        } else if (jpos_parse_resp_code.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
            return resultBuilder.signCheckFailed(map);
        } else {
            HashMap<String, String> resultMap = map;
            String respCode = resultMap.get("responseCode");
            String[] keys = new String[3];
            keys[0] = "funcode";
            keys[1] = "responseTime";
            // transId is stripped only in this handler, so a reversal result never carries it,
            // while the other jpos results keep it if the parser set it.
            keys[2] = "transId";
            removeKeys(resultMap, keys);
            TaskResult taskResult;
            if (!StringUtil.equals(respCode, TransStatus.SUCCESS.getCode())) {
                taskResult = resultBuilder.error(respCode, resultMap);
            } else {
                StringUtil.equals(respCode, TransStatus.SUCCESS.getCode());
                taskResult = resultBuilder.success(respCode, resultMap);
            }
            return taskResult;
        }
    }

    /**
     * Sends one request with no retry and strips no keys, so funcode and responseTime, if the
     * parser set them, reach the caller unchanged.
     */
    private TaskResult checkAdminAccount(String[] params) {
        callback.publishMessage("验证管理员....");
        String s =
            request("https://saapi.payment.example/jpos/",
                    params[0]);
        if (s == null) return resultBuilder.timeout();
        HashMap<String, String> map = parser.parseResponse(s);
        String jpos_parse_resp_code =
            map.get("jpos_parse_resp_code");
        if (jpos_parse_resp_code.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
            return resultBuilder.parseError(map);
        } else if (jpos_parse_resp_code.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
            return resultBuilder.signCheckFailed(map);
        } else {
            HashMap<String, String> resultMap = map;
            String respCode = resultMap.get("responseCode");
            TaskResult taskResult;
            if (!StringUtil.equals(respCode, TransStatus.SUCCESS.getCode())) {
                taskResult = resultBuilder.error(respCode, resultMap);
            } else {
                taskResult = resultBuilder.success(respCode, resultMap);
            }
            return taskResult;
        }
    }

    /**
     * Publishes its own progress message and then delegates, so two messages appear in a row
     * before the request is sent.
     */
    private TaskResult scanCancel(String... params) {
        callback.publishMessage("交易撤销中...");
        return cancelScanTrans(params);
    }

    /**
     * Reached in this class only through scanCancel, since execute has no case that calls it
     * directly.
     */
    private TaskResult cancelScanTrans(String... params) {
        callback.publishMessage("撤销扫码交易中...");
        String scanData = params[0];
        String s =
            requestWithRetry(3, "https://saapi.payment.example/jpos/", scanData);

        if (s == null) return resultBuilder.timeout();
        HashMap<String, String> map = parser.parseResponse(s);
        String jpos_parse_resp_code =
            map.get("jpos_parse_resp_code");
        if (jpos_parse_resp_code.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
            return resultBuilder.parseError(map);
        } else if (jpos_parse_resp_code.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
            return resultBuilder.signCheckFailed(map);
        } else {
            // No keys are removed here, so the whole parsed map, including funcode and
            // responseTime if present, goes into the result.
            HashMap<String, String> resultMap = map;
            String respCode = resultMap.get("responseCode");
            TaskResult taskResult;
            if (!StringUtil.equals(respCode, TransStatus.SUCCESS.getCode())) {
                taskResult = resultBuilder.error(respCode, resultMap);
            } else {
                StringUtil.equals(respCode, TransStatus.SUCCESS.getCode());
                taskResult = resultBuilder.success(respCode, resultMap);
            }
            return taskResult;
        }
    }

    /**
     * Reached from NOTIFY_BRAMELIO; it sends the outcome payload to the jpos endpoint with the
     * same retry argument of 3 as queries and cancels.
     */
    private TaskResult submitPayResult(String[] params) {
        callback.publishMessage("提交支付结果...");
        String notifyData = params[0];
        String s =
            requestWithRetry(3, "https://saapi.payment.example/jpos/", notifyData);

        if (s == null) return resultBuilder.timeout();
        HashMap<String, String> map = parser.parseResponse(s);
        String jpos_parse_resp_code =
            map.get("jpos_parse_resp_code");
        if (jpos_parse_resp_code.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
            return resultBuilder.parseError(map);
        } else if (jpos_parse_resp_code.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
            return resultBuilder.signCheckFailed(map);
        } else {
            // As in cancelScanTrans, the full parsed map is passed on untrimmed.
            HashMap<String, String> resultMap = map;
            String respCode = resultMap.get("responseCode");
            TaskResult taskResult;
            if (!StringUtil.equals(respCode, TransStatus.SUCCESS.getCode())) {
                taskResult = resultBuilder.error(respCode, resultMap);
            } else {
                StringUtil.equals(respCode, TransStatus.SUCCESS.getCode());
                taskResult = resultBuilder.success(respCode, resultMap);
            }
            return taskResult;
        }
    }

    // Dispatches a function code to its transaction handler; unknown codes yield null
    @Override
    public TaskResult execute(FuncCode funcCode, String... params) {

        // Every case returns directly, so nothing falls through, and switching on a null enum
        // throws NullPointerException before any handler runs.
        switch (funcCode) {
            case JPOS_ORDER_INIT: {
                return jposOrderInit(params);
            }
            case BRAMELIO_ORDER_INIT: {
                return bramelioOrderInit(params);
            }
            case BRAMELIO_PASSIVITY_ORDER_INIT: {
                return passiveOrderInit(params);
            }
            case CHECK_ADMIN: {
                return checkAdminAccount(params);
            }
            case SCAN_CANCEL: {
                return scanCancel(params);
            }
            case SCAN_TRANS: {
                return scanTrans(params);
            }
            case QUERY_SCAN_RESULT: {
                return queryScanResult(params);
            }
            case REV_TRANS: {
                return revTrans(params);
            }
            case NOTIFY_BRAMELIO: {
                return submitPayResult(params);
            }
            default: {
                // Any FuncCode with no case above is only logged, with the code itself left out of
                // the message; the break then leads to the null return, and no request is sent.
                EventLogger.error("交易业务服务：未知功能码");
                break;
            }
        }
        return null;
    }
}
