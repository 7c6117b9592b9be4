package com.bramelio.pospay.service;

import com.bramelio.pospay.task.PayTask;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.security.key.KeyManager;
import com.bramelio.pospay.trans.CheckStatus;
import com.bramelio.pospay.trans.FuncCode;
import com.bramelio.pospay.trans.TransStatus;

import java.util.HashMap;

import shared.lib.common.core.util.StringUtil;

/**
 * Handles the account and query function codes. Each handler sends one request to the same gateway
 * path without retrying and maps the reply through resultBuilder, so all handlers write into this
 * instance's single result.
 */
public class TransactionService extends BaseTransactor {

    public TransactionService(PayTask paramPayTask) {
        super(paramPayTask);
    }

    /**
     * Logs in and stores the returned keys. paramArgs[0] is the request body. If the reply is
     * missing, unparseable or fails the signature check, the method returns before any key is
     * touched.
     */
    private TaskResult login(String... paramArgs) {
        this.callback.publishMessage("正在登陆中...");
        // A null here covers both no reply and the HTTPS_FAIL marker, and it is reported as a
        // timeout.
        String str1 = request("https://gateway.example/jpos/", paramArgs[0]);
        HashMap<String, String> localHashMap;
        String str3;
        if (str1 == null) {
            return resultBuilder.timeout();
        } else {
            localHashMap = this.parser.parseResponse(str1);
            String str2 = (String) localHashMap.get("jpos_parse_resp_code");

            // Parse failure is checked before the signature result, so an unparseable reply is
            // never reported as a signature failure.
            if (str2.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(localHashMap);
            } else {
                if (str2.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(localHashMap);
                } else {
                    str3 = (String) localHashMap.get("responseCode");
                    // funcode and responseTime are dropped before any result is built, including
                    // the error result.
                    removeKeys(localHashMap, new String[]{"funcode", "responseTime"});
                    if (!StringUtil.equals(str3, TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.error(str3, localHashMap);
                    }
                }
            }
        }
        // Keys are saved only when both arrive together. If only one is present, saveKeys is not
        // called.
        if ((localHashMap.containsKey("encryptKey")) && (localHashMap.containsKey("signKey"))) {
            this.keyManager.saveKeys((String) localHashMap.get("encryptKey"),
                    (String) localHashMap.get("signKey"));
        }
        // The key values are removed after saving so they do not appear in the published result.
        removeKeys(localHashMap, new String[]{"encryptKey", "signKey"});
        // Unlike the other handlers, login reports success through the message variant.
        return resultBuilder.successWithMessage(str3, localHashMap);
    }

    /**
     * Verifies the token. A reply may also carry a key pair, which is saved under the same
     * both-or-neither rule as login.
     */
    private TaskResult checkToken(String... paramArgs) {
        this.callback.publishMessage("Token验证中...");
        String str1 = request("https://gateway.example/jpos/", paramArgs[0]);
        HashMap<String, String> localHashMap;
        String str3;
        if (str1 == null) {
            return resultBuilder.timeout();
        } else {
            localHashMap = this.parser.parseResponse(str1);
            String str2 = (String) localHashMap.get("jpos_parse_resp_code");
            if (str2.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(localHashMap);
            } else {
                if (str2.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(localHashMap);
                } else {
                    str3 = (String) localHashMap.get("responseCode");
                    removeKeys(localHashMap, new String[]{"funcode", "responseTime"});
                    if (!StringUtil.equals(str3, TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.error(str3, localHashMap);
                    }
                }
            }
        }
        if ((localHashMap.containsKey("encryptKey")) && (localHashMap.containsKey("signKey"))) {
            this.keyManager.saveKeys((String) localHashMap.get("encryptKey"),
                    (String) localHashMap.get("signKey"));
        }
        // Keys are stripped only when responseCode equals the success code exactly. Otherwise they
        // stay in the map handed to success.
        if (str3.equals(TransStatus.SUCCESS.getCode())) {
            removeKeys(localHashMap, new String[]{"encryptKey", "signKey"});
        }
        return resultBuilder.success(str3, localHashMap);
    }

    /**
     * Verifies the administrator. No keys are handled here, only the common parse, signature and
     * response code checks.
     */
    private TaskResult checkAdmin(String... paramArgs) {
        this.callback.publishMessage("管理员验证中...");
        String str1 = request("https://gateway.example/jpos/", paramArgs[0]);
        if (str1 == null)
            return resultBuilder.timeout();
        HashMap<String, String> localHashMap = this.parser.parseResponse(str1);
        String str2 = (String) localHashMap.get("jpos_parse_resp_code");
        if (str2.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name()))
            return resultBuilder.parseError(localHashMap);
        if (str2.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name()))
            return resultBuilder.signCheckFailed(localHashMap);
        String str3 = (String) localHashMap.get("responseCode");
        removeKeys(localHashMap, new String[]{"funcode", "responseTime"});
        if (!StringUtil.equals(str3,
                TransStatus.SUCCESS.getCode())) {
            return resultBuilder.error(str3, localHashMap);
        }
        return resultBuilder.success(str3, localHashMap);
    }

    /**
     * Logs out. paramArgs[0] is the request body.
     */
    private TaskResult logout(String... paramArgs) {
        this.callback.publishMessage("登出中....");
        String str1 = request("https://gateway.example/jpos/", paramArgs[0]);
        HashMap<String, String> localHashMap;
        if (str1 == null) {
            return resultBuilder.timeout();
        } else {
            localHashMap = this.parser.parseResponse(str1);
            String str2 = (String) localHashMap.get("jpos_parse_resp_code");

            if (str2.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(localHashMap);
            } else {
                if (str2.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(localHashMap);
                } else {
                    String str3 = (String) localHashMap.get("responseCode");
                    removeKeys(localHashMap, new String[]{"funcode", "responseTime"});
                    if (!StringUtil.equals(str3, TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.error(str3, localHashMap);
                    }
                    // loadKeys runs only after a successful reply. A failed logout returns above
                    // without asking the key manager to reload.
                    if (StringUtil.equals(str3, TransStatus.SUCCESS.getCode())) {
                        KeyManager.getInstance().loadKeys();
                    }
                    return resultBuilder.success(str3, localHashMap);
                }
            }
        }
    }

    /**
     * Checks a refund code. paramArgs[0] is the request body, and an empty paramArgs throws before
     * any message is sent.
     */
    private TaskResult checkRefundCode(String... paramArgs) {
        this.callback.publishMessage("验证中....");
        String str1 = request("https://gateway.example/jpos/", paramArgs[0]);
        HashMap<String, String> localHashMap;
        if (str1 == null) {
            return resultBuilder.timeout();
        } else {
            localHashMap = this.parser.parseResponse(str1);
            String str2 = (String) localHashMap.get("jpos_parse_resp_code");
            if (str2.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(localHashMap);
            } else {
                if (str2.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(localHashMap);
                } else {
                    String str3 = (String) localHashMap.get("responseCode");
                    removeKeys(localHashMap, new String[]{"funcode", "responseTime"});
                    if (!StringUtil.equals(str3, TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.error(str3, localHashMap);
                    }
                    if (!StringUtil.equals(str3,
                            TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.success(str3, localHashMap);
                    }
                    return resultBuilder.success(str3, localHashMap);
                }
            }
        }
    }

    /**
     * Submits a share request using the common reply handling.
     */
    private TaskResult share(String... paramArgs) {
        this.callback.publishMessage("提交中....");
        String str1 = request("https://gateway.example/jpos/", paramArgs[0]);
        HashMap<String, String> localHashMap;
        if (str1 == null) {
            return resultBuilder.timeout();
        } else {
            localHashMap = this.parser.parseResponse(str1);
            String str2 = (String) localHashMap.get("jpos_parse_resp_code");

            if (str2.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(localHashMap);
            } else {
                if (str2.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(localHashMap);
                } else {
                    String str3 = (String) localHashMap.get("responseCode");
                    removeKeys(localHashMap, new String[]{"funcode", "responseTime"});
                    if (!StringUtil.equals(str3, TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.error(str3, localHashMap);
                    }
                    if (!StringUtil.equals(str3, TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.success(str3, localHashMap);
                    }
                    return resultBuilder.success(str3, localHashMap);
                }
            }
        }
    }

    /**
     * Submits feedback. The reply goes through the same parse, signature and response code checks
     * as the other handlers.
     */
    private TaskResult submitFeedback(String... paramArgs) {
        this.callback.publishMessage("提交中....");
        String str1 = request("https://gateway.example/jpos/", paramArgs[0]);
        HashMap<String, String> localHashMap;
        if (str1 == null) {
            return resultBuilder.timeout();
        } else {
            localHashMap = this.parser.parseResponse(str1);
            String str2 = (String) localHashMap.get("jpos_parse_resp_code");

            if (str2.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(localHashMap);
            } else {
                if (str2.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(localHashMap);
                } else {
                    String str3 = (String) localHashMap.get("responseCode");
                    removeKeys(localHashMap, new String[]{"funcode", "responseTime"});
                    if (!StringUtil.equals(str3,
                            TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.error(str3, localHashMap);
                    }
                    if (!StringUtil.equals(str3,
                            TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.success(str3, localHashMap);
                    }
                    return resultBuilder.success(str3, localHashMap);
                }
            }
        }
    }

    /**
     * Queries transaction history. The returned map keeps every reply field except funcode and
     * responseTime.
     */
    private TaskResult queryTransHistory(String... paramArgs) {
        this.callback.publishMessage("查询中....");
        String str1 = request("https://gateway.example/jpos/", paramArgs[0]);
        HashMap<String, String> localHashMap;
        if (str1 == null) {
            return resultBuilder.timeout();
        } else {
            localHashMap = this.parser.parseResponse(str1);
            String str2 = (String) localHashMap.get("jpos_parse_resp_code");

            if (str2.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(localHashMap);
            } else {
                if (str2.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(localHashMap);
                } else {
                    String str3 = (String) localHashMap.get("responseCode");
                    removeKeys(localHashMap, new String[]{"funcode", "responseTime"});
                    if (!StringUtil.equals(str3,
                            TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.error(str3, localHashMap);
                    }
                    if (!StringUtil.equals(str3,
                            TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.success(str3, localHashMap);
                    }
                    return resultBuilder.success(str3, localHashMap);
                }
            }
        }
    }

    /**
     * Takes a plain array rather than varargs. execute passes its paramArgs straight through, so
     * the array must hold at least one element.
     */
    private TaskResult submitInviterPhone(String[] paramArrayOfString) {
        this.callback.publishMessage("提交中....");
        String str1 = request("https://gateway.example/jpos/", paramArrayOfString[0]);
        HashMap<String, String> localHashMap;
        if (str1 == null) {
            return resultBuilder.timeout();
        } else {
            localHashMap = this.parser.parseResponse(str1);
            String str2 = (String) localHashMap.get("jpos_parse_resp_code");

            if (str2.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(localHashMap);
            } else {
                if (str2.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(localHashMap);
                } else {
                    String str3 = (String) localHashMap.get("responseCode");
                    removeKeys(localHashMap, new String[]{"funcode", "responseTime"});
                    if (!StringUtil.equals(str3,
                            TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.error(str3, localHashMap);
                    }
                    if (!StringUtil.equals(str3,
                            TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.success(str3, localHashMap);
                    }
                    return resultBuilder.success(str3, localHashMap);
                }
            }
        }
    }

    /**
     * Queries the passive-scan channel. It uses a single attempt like every other handler, so a
     * slow gateway yields a timeout result rather than a retry.
     */
    private TaskResult queryPassivityChannel(String[] paramArrayOfString) {
        this.callback.publishMessage("查询中....");
        String str1 = request("https://gateway.example/jpos/", paramArrayOfString[0]);
        HashMap<String, String> localHashMap;
        if (str1 == null) {
            return resultBuilder.timeout();
        } else {
            localHashMap = this.parser.parseResponse(str1);
            String str2 = (String) localHashMap.get("jpos_parse_resp_code");
            if (str2.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(localHashMap);
            } else {
                if (str2.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(localHashMap);
                } else {
                    String str3 = (String) localHashMap.get("responseCode");
                    removeKeys(localHashMap, new String[]{"funcode", "responseTime"});
                    if (!StringUtil.equals(str3,
                            TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.error(str3, localHashMap);
                    }
                    if (!StringUtil.equals(str3,
                            TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.success(str3, localHashMap);
                    }
                    return resultBuilder.success(str3, localHashMap);
                }
            }
        }
    }

    /**
     * Dispatches on the function code. A null code throws NullPointerException at the switch.
     */
    @Override
    public TaskResult execute(FuncCode paramFuncCode, String... paramArgs) {
        switch (paramFuncCode) {
            case LOGIN:
                return login(paramArgs);
            case CHECK_TOKEN:
                return checkToken(paramArgs);
            case CHECK_ADMIN:
                return checkAdmin(paramArgs);
            case QUERY_TRANS_HISTORY:
                return queryTransHistory(paramArgs);
            case CHECK_QUERY_REFUNDCODE:
                return checkRefundCode(paramArgs);
            case LOGOUT:
                return logout(paramArgs);
            case SHARE:
                return share(paramArgs);
            case INVITER_PHONE_SUBMIT:
                return submitInviterPhone(paramArgs);
            case QUERY_PASSIVITYSCAN_CHANNEL:
                return queryPassivityChannel(paramArgs);
            case FEEDBACK:
                return submitFeedback(paramArgs);
        }
        // Reached for any FuncCode without a case above. The caller receives null instead of a
        // TaskResult and must handle that.
        EventLogger.error("本地业务服务：未知功能码");
        return null;
    }
}
