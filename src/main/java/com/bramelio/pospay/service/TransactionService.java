/*
 * Runs account and query calls against one gateway URL. execute maps a FuncCode to a private
 * handler. Each handler publishes a progress message through the PayTask, posts args[0] once with
 * the inherited request, and parses the reply with RequestBuilder. Each handler turns the outcome
 * into a TaskResult through the inherited resultBuilder, checking in the same order: no reply
 * gives timeout, a parse or signature failure reported by the parser gives parseError or
 * signCheckFailed, a responseCode other than success gives error, and anything else gives a
 * success result. Login and token checks also save the returned encryptKey and signKey through
 * KeyManager, and logout reloads keys after success.
 */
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
 * Adds no fields of its own. Handlers use the callback, parser, keyManager and resultBuilder that
 * the base constructor sets up, so every call on one instance fills the same TaskResult the base
 * created.
 */
public class TransactionService extends BaseTransactor {

    /**
     * payTask becomes the callback that receives each handler's progress message. The base
     * constructor also fetches the RequestBuilder and KeyManager instances.
     */
    public TransactionService(PayTask payTask) {
        super(payTask);
    }

    /**
     * Logs in and stores the returned keys. args[0] is the request body. If the reply is
     * missing, unparseable or fails the signature check, the method returns before any key is
     * touched.
     */
    private TaskResult login(String... args) {
        this.callback.publishMessage("正在登陆中...");
        // request makes a single post with no retry. It returns null both when nothing comes back
        // and when the reply is HTTPS_FAIL, so both cases end in timeout below. The raw reply it
        // logs has the encryptKey and signKey values masked.
        String reply = request("https://gateway.example/jpos/", args[0]);
        HashMap<String, String> fields;
        String responseCode;
        if (reply == null) {
            return resultBuilder.timeout();
        } else {
            // The parser reports its own outcome under jpos_parse_resp_code, which is compared
            // against CheckStatus constant names. The rest of the map carries the reply's fields.
            fields = this.parser.parseResponse(reply);
            String parseStatus = fields.get("jpos_parse_resp_code");

            if (parseStatus.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(fields);
            } else {
                if (parseStatus.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(fields);
                } else {
                    responseCode = fields.get("responseCode");
                    // These are stripped before the success check, so error results lack them too.
                    // For example, fields holding responseCode, funcode, responseTime and one
                    // other field come out holding only responseCode and that other field.
                    removeKeys(fields, new String[]{"funcode", "responseTime"});
                    // Any responseCode other than TransStatus.SUCCESS's code goes to error with
                    // that code and the remaining fields, and no keys are saved.
                    if (!StringUtil.equals(responseCode, TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.error(responseCode, fields);
                    }
                }
            }
        }
        // Keys are saved only when both are present. A successful reply carrying just one of them
        // saves neither, and login still succeeds.
        if ((fields.containsKey("encryptKey")) && (fields.containsKey("signKey"))) {
            this.keyManager.saveKeys(fields.get("encryptKey"),
                    fields.get("signKey"));
        }
        // Both names are removed whether or not they were saved, so the key values never reach the
        // TaskResult handed back.
        removeKeys(fields, new String[]{"encryptKey", "signKey"});
        // Login is the only handler here that ends with successWithMessage rather than success.
        return resultBuilder.successWithMessage(responseCode, fields);
    }

    /**
     * Follows login step for step until the key handling. The differences are the progress
     * message, the condition around stripping the keys and the plain success call at the end.
     */
    private TaskResult checkToken(String... args) {
        this.callback.publishMessage("Token验证中...");
        String reply = request("https://gateway.example/jpos/", args[0]);
        HashMap<String, String> fields;
        String responseCode;
        if (reply == null) {
            return resultBuilder.timeout();
        } else {
            fields = this.parser.parseResponse(reply);
            String parseStatus = fields.get("jpos_parse_resp_code");
            if (parseStatus.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(fields);
            } else {
                if (parseStatus.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(fields);
                } else {
                    responseCode = fields.get("responseCode");
                    removeKeys(fields, new String[]{"funcode", "responseTime"});
                    if (!StringUtil.equals(responseCode, TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.error(responseCode, fields);
                    }
                }
            }
        }
        // As in login, both keys must be present for saveKeys to run.
        if ((fields.containsKey("encryptKey")) && (fields.containsKey("signKey"))) {
            this.keyManager.saveKeys(fields.get("encryptKey"),
                    fields.get("signKey"));
        }
        // This line is reached only after the success check above, so the keys are dropped from
        // fields before success is built.
        if (responseCode.equals(TransStatus.SUCCESS.getCode())) {
            removeKeys(fields, new String[]{"encryptKey", "signKey"});
        }
        // The result carries responseCode plus every reply field except funcode, responseTime and
        // the two key fields.
        return resultBuilder.success(responseCode, fields);
    }

    /**
     * Same flow as the others, written with early returns. It has no key handling, so any
     * encryptKey or signKey in the reply stays in the fields handed to success.
     */
    private TaskResult checkAdmin(String... args) {
        this.callback.publishMessage("管理员验证中...");
        String reply = request("https://gateway.example/jpos/", args[0]);
        // A null reply covers both a missing response and an HTTPS_FAIL reply, since request
        // filters both.
        if (reply == null)
            return resultBuilder.timeout();
        HashMap<String, String> fields = this.parser.parseResponse(reply);
        String parseStatus = fields.get("jpos_parse_resp_code");
        if (parseStatus.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name()))
            return resultBuilder.parseError(fields);
        if (parseStatus.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name()))
            return resultBuilder.signCheckFailed(fields);
        String responseCode = fields.get("responseCode");
        // Removal happens before the code check, so both error and success results come without
        // funcode and responseTime.
        removeKeys(fields, new String[]{"funcode", "responseTime"});
        if (!StringUtil.equals(responseCode,
                TransStatus.SUCCESS.getCode())) {
            return resultBuilder.error(responseCode, fields);
        }
        return resultBuilder.success(responseCode, fields);
    }

    /**
     * Logs out. args[0] is the request body.
     */
    private TaskResult logout(String... args) {
        // The progress message goes out before args[0] is read, so an empty args still shows it
        // before the call throws.
        this.callback.publishMessage("登出中....");
        String reply = request("https://gateway.example/jpos/", args[0]);
        HashMap<String, String> fields;
        if (reply == null) {
            return resultBuilder.timeout();
        } else {
            fields = this.parser.parseResponse(reply);
            String parseStatus = fields.get("jpos_parse_resp_code");

            if (parseStatus.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(fields);
            } else {
                if (parseStatus.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(fields);
                } else {
                    String responseCode = fields.get("responseCode");
                    removeKeys(fields, new String[]{"funcode", "responseTime"});
                    if (!StringUtil.equals(responseCode, TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.error(responseCode, fields);
                    }
                    // Only a successful logout gets this far. It reloads keys through
                    // KeyManager.getInstance() instead of the keyManager field, and only then
                    // returns success.
                    if (StringUtil.equals(responseCode, TransStatus.SUCCESS.getCode())) {
                        KeyManager.getInstance().loadKeys();
                    }
                    return resultBuilder.success(responseCode, fields);
                }
            }
        }
    }

    /**
     * Checks a refund code. args[0] is the request body, and an empty args throws before
     * any message is sent.
     */
    private TaskResult checkRefundCode(String... args) {
        // publishMessage runs first, so the progress text is shown even when args is empty and the
        // next line throws.
        this.callback.publishMessage("验证中....");
        String reply = request("https://gateway.example/jpos/", args[0]);
        HashMap<String, String> fields;
        if (reply == null) {
            return resultBuilder.timeout();
        } else {
            fields = this.parser.parseResponse(reply);
            String parseStatus = fields.get("jpos_parse_resp_code");
            if (parseStatus.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(fields);
            } else {
                if (parseStatus.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(fields);
                } else {
                    String responseCode = fields.get("responseCode");
                    removeKeys(fields, new String[]{"funcode", "responseTime"});
                    if (!StringUtil.equals(responseCode, TransStatus.SUCCESS.getCode())) {
                        // A failed check returns error with the code, so the caller sees the
                        // server's responseCode rather than a timeout.
                        return resultBuilder.error(responseCode, fields);
                    }
                    if (!StringUtil.equals(responseCode,
                            TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.success(responseCode, fields);
                    }
                    return resultBuilder.success(responseCode, fields);
                }
            }
        }
    }

    /**
     * Generic flow with no key handling. On success every reply field except funcode and
     * responseTime is passed on.
     */
    private TaskResult share(String... args) {
        this.callback.publishMessage("提交中....");
        String reply = request("https://gateway.example/jpos/", args[0]);
        HashMap<String, String> fields;
        if (reply == null) {
            return resultBuilder.timeout();
        } else {
            fields = this.parser.parseResponse(reply);
            String parseStatus = fields.get("jpos_parse_resp_code");

            if (parseStatus.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(fields);
            } else {
                if (parseStatus.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(fields);
                } else {
                    String responseCode = fields.get("responseCode");
                    removeKeys(fields, new String[]{"funcode", "responseTime"});
                    // A non-success code is returned through error, which keeps the stripped
                    // fields available to the caller.
                    if (!StringUtil.equals(responseCode, TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.error(responseCode, fields);
                    }
                    if (!StringUtil.equals(responseCode, TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.success(responseCode, fields);
                    }
                    return resultBuilder.success(responseCode, fields);
                }
            }
        }
    }

    /**
     * Shares its progress text with share and submitInviterPhone. The request body in args[0]
     * alone separates these operations, because the URL is the same for every handler.
     */
    private TaskResult submitFeedback(String... args) {
        this.callback.publishMessage("提交中....");
        String reply = request("https://gateway.example/jpos/", args[0]);
        HashMap<String, String> fields;
        if (reply == null) {
            return resultBuilder.timeout();
        } else {
            fields = this.parser.parseResponse(reply);
            String parseStatus = fields.get("jpos_parse_resp_code");

            if (parseStatus.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(fields);
            } else {
                if (parseStatus.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(fields);
                } else {
                    String responseCode = fields.get("responseCode");
                    removeKeys(fields, new String[]{"funcode", "responseTime"});
                    if (!StringUtil.equals(responseCode,
                            TransStatus.SUCCESS.getCode())) {
                        // Error results carry the same trimmed field map that a success would.
                        return resultBuilder.error(responseCode, fields);
                    }
                    if (!StringUtil.equals(responseCode,
                            TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.success(responseCode, fields);
                    }
                    return resultBuilder.success(responseCode, fields);
                }
            }
        }
    }

    /**
     * Query handler with the same single-post flow. A timeout here means no reply or an HTTPS_FAIL
     * reply, and nothing is retried.
     */
    private TaskResult queryTransHistory(String... args) {
        this.callback.publishMessage("查询中....");
        String reply = request("https://gateway.example/jpos/", args[0]);
        HashMap<String, String> fields;
        if (reply == null) {
            return resultBuilder.timeout();
        } else {
            fields = this.parser.parseResponse(reply);
            String parseStatus = fields.get("jpos_parse_resp_code");

            if (parseStatus.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(fields);
            } else {
                if (parseStatus.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(fields);
                } else {
                    String responseCode = fields.get("responseCode");
                    removeKeys(fields, new String[]{"funcode", "responseTime"});
                    if (!StringUtil.equals(responseCode,
                            TransStatus.SUCCESS.getCode())) {
                        // A non-success code ends the query with error, and the fields the reply
                        // carried are passed along with it.
                        return resultBuilder.error(responseCode, fields);
                    }
                    if (!StringUtil.equals(responseCode,
                            TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.success(responseCode, fields);
                    }
                    return resultBuilder.success(responseCode, fields);
                }
            }
        }
    }

    /**
     * Takes a plain array rather than varargs. execute passes its args straight through, so
     * the array must hold at least one element.
     */
    private TaskResult submitInviterPhone(String[] args) {
        this.callback.publishMessage("提交中....");
        // args[0] is the whole request body. An empty array throws here, after the progress
        // message has gone out.
        String reply = request("https://gateway.example/jpos/", args[0]);
        HashMap<String, String> fields;
        if (reply == null) {
            return resultBuilder.timeout();
        } else {
            fields = this.parser.parseResponse(reply);
            String parseStatus = fields.get("jpos_parse_resp_code");

            if (parseStatus.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(fields);
            } else {
                if (parseStatus.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(fields);
                } else {
                    String responseCode = fields.get("responseCode");
                    removeKeys(fields, new String[]{"funcode", "responseTime"});
                    if (!StringUtil.equals(responseCode,
                            TransStatus.SUCCESS.getCode())) {
                        // Failure codes go to error as in the other handlers, and no key or state
                        // change happens on any path.
                        return resultBuilder.error(responseCode, fields);
                    }
                    if (!StringUtil.equals(responseCode,
                            TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.success(responseCode, fields);
                    }
                    return resultBuilder.success(responseCode, fields);
                }
            }
        }
    }

    /**
     * Same flow as queryTransHistory apart from taking a plain array. Either form receives
     * execute's varargs array unchanged.
     */
    private TaskResult queryPassivityChannel(String[] args) {
        this.callback.publishMessage("查询中....");
        String reply = request("https://gateway.example/jpos/", args[0]);
        HashMap<String, String> fields;
        if (reply == null) {
            return resultBuilder.timeout();
        } else {
            fields = this.parser.parseResponse(reply);
            String parseStatus = fields.get("jpos_parse_resp_code");
            if (parseStatus.equals(CheckStatus.PARSEPACK_FAIL_STATUS.name())) {
                return resultBuilder.parseError(fields);
            } else {
                if (parseStatus.equals(CheckStatus.CHECKSIGN_FAIL_STATUS.name())) {
                    return resultBuilder.signCheckFailed(fields);
                } else {
                    String responseCode = fields.get("responseCode");
                    removeKeys(fields, new String[]{"funcode", "responseTime"});
                    if (!StringUtil.equals(responseCode,
                            TransStatus.SUCCESS.getCode())) {
                        // Error carries the responseCode and the fields that remain after funcode
                        // and responseTime are removed.
                        return resultBuilder.error(responseCode, fields);
                    }
                    if (!StringUtil.equals(responseCode,
                            TransStatus.SUCCESS.getCode())) {
                        return resultBuilder.success(responseCode, fields);
                    }
                    return resultBuilder.success(responseCode, fields);
                }
            }
        }
    }

    /**
     * Dispatch is by FuncCode alone. args passes through untouched, and each handler reads only
     * args[0].
     */
    @Override
    public TaskResult execute(FuncCode funcCode, String... args) {
        // A null funcCode throws NullPointerException at this switch, as any switch on an enum
        // does.
        switch (funcCode) {
            case LOGIN:
                return login(args);
            case CHECK_TOKEN:
                return checkToken(args);
            case CHECK_ADMIN:
                return checkAdmin(args);
            case QUERY_TRANS_HISTORY:
                return queryTransHistory(args);
            case CHECK_QUERY_REFUNDCODE:
                return checkRefundCode(args);
            case LOGOUT:
                return logout(args);
            case SHARE:
                return share(args);
            case INVITER_PHONE_SUBMIT:
                return submitInviterPhone(args);
            case QUERY_PASSIVITYSCAN_CHANNEL:
                return queryPassivityChannel(args);
            case FEEDBACK:
                return submitFeedback(args);
        }
        // A FuncCode with no case here falls through to this line. It is logged and null is
        // returned, so callers must handle a null TaskResult.
        EventLogger.error("本地业务服务：未知功能码");
        return null;
    }
}
