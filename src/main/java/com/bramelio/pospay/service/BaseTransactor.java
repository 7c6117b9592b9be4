package com.bramelio.pospay.service;

import com.bramelio.pospay.task.PayTask;
import com.bramelio.pospay.service.result.ResultHelper;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.service.request.TransactionRunner;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.security.key.KeyManager;
import com.bramelio.pospay.protocol.RequestBuilder;
import com.bramelio.pospay.utils.HttpClient;

import java.util.HashMap;

/**
 * 所有事物处理类的父类， 实现除了基本的http请求与自动重发动作外</br>
 * 另附带通用返回结果的转换，</br>
 * </br>
 *
 */
public abstract class BaseTransactor implements TransactionRunner {
    protected ResultHelper resultBuilder = null;
    protected TaskResult result = null;
    protected PayTask callback = null;
    protected RequestBuilder parser = null;
    protected KeyManager keyManager = null;

    public BaseTransactor(PayTask payTask) {
        this.result = new TaskResult();
        // Must follow the line above, because the helper is built around the result just created.
        this.resultBuilder = new ResultHelper(this.result);
        this.callback = payTask;
        this.parser = RequestBuilder.getInstance();
        this.keyManager = KeyManager.getInstance();
    }

    // 失败时最多发送 times 次，每次间隔 500 毫秒
    public String requestWithRetry(int times, String url, String body) {
        String reply = null;
        // With times at 3 and every post failing, three posts are made and 1500 ms are slept, the
        // last sleep included. With times at 0 or less nothing is sent and null is returned. An
        // interrupt ends the attempts with the last failure value and keeps the thread's interrupt
        // status.
        for (int i = 0; i < times; i++) {
            reply = HttpClient.post(url, body);
            if ((reply == null) || (reply.equals("HTTPS_FAIL"))) {
                EventLogger.debug("重发消息次数:" + (i + 1));
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return reply;
                }
            } else {
                EventLogger.debug("接收到原报文: " + reply);
                return reply;
            }
        }
        // If every attempt fails, this returns the last failure value, null or HTTPS_FAIL, so
        // callers must test for both. Unlike request, the reply is not trimmed.
        return reply;
    }

    /**
     * Makes a single attempt. Both failure forms become null, and a successful reply is trimmed.
     */
    public String request(String url, String body) {
        String reply = HttpClient.post(url, body);
        if ((reply == null) || (reply.equals("HTTPS_FAIL"))) {
            return null;
        }
        EventLogger.debug("接收到原报文: " + withoutKeys(reply));
        return reply.trim();
    }

    /**
     * A reply as it may be logged: the values of encryptKey and signKey are masked.
     */
    static String withoutKeys(String reply) {
        return reply == null ? null : reply.replaceAll("(encryptKey|signKey)=[^&]*", "$1=***");
    }

    /**
     * Keys that are not present are skipped, and passing no keys leaves the map unchanged.
     */
    public void removeKeys(HashMap<String, String> map, String... keys) {
        for (String key : keys) {
            if (map.containsKey(key)) {
                map.remove(key);
            }
        }
    }

    // 失败时最多发送 times 次，每次间隔 1000 毫秒
    public String requestWithLongRetry(int times, String url, String body) {
        String reply = null;
        // Same contract as requestWithRetry, interrupts included, but with 1000 ms between
        // attempts, so times at 3 can add up to 3000 ms of waiting.
        for (int i = 0; i < times; i++) {
            reply = HttpClient.post(url, body);
            if ((reply == null) || (reply.equals("HTTPS_FAIL"))) {
                EventLogger.debug("重发消息次数:" + (i + 1));
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return reply;
                }
            } else {
                EventLogger.debug("接收到原报文: " + reply);
                return reply;
            }
        }
        return reply;
    }
}
