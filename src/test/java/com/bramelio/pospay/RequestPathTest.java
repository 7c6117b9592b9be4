package com.bramelio.pospay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.bramelio.pospay.crypto.Base64Util;
import com.bramelio.pospay.protocol.RequestBuilder;
import com.bramelio.pospay.requester.LoginRequester;
import com.bramelio.pospay.security.key.KeyManager;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.trans.CheckStatus;
import com.bramelio.pospay.trans.HandleType;
import com.bramelio.pospay.utils.HttpClient;
import com.bramelio.pospay.utils.NativeUtils;

import java.util.HashMap;

import org.junit.Test;

public class RequestPathTest extends GatewayTest {

    @Test
    public void loginComesBackWithSessionAndStoresItsKeys() {
        Results results = new Results();
        new LoginRequester(results, null).requestLogin("demo", "pospay123");
        TaskResult r = results.await();
        assertEquals(HandleType.HANDLE_SUCCESS, r.status);
        assertEquals("00", r.respCode);
        assertEquals("百味小馆", r.extras.get("merchantName"));
        assertNotNull(r.extras.get("token"));
        assertNotEquals(NativeUtils.getContent("DK"), store().getDes3Key());
        assertNotEquals(NativeUtils.getContent("MK"), store().getMd5Key());
    }

    @Test
    public void wrongPasswordComesBackAsTheGatewaysError() {
        Results results = new Results();
        new LoginRequester(results, null).requestLogin("demo", "nope");
        TaskResult r = results.await();
        assertEquals(HandleType.HANDLE_ERROR, r.status);
        assertEquals("用户名或密码错误", r.respMsg);
    }

    @Test
    public void onlyAReplySignedWithTheSameKeysVerifies() {
        KeyManager.getInstance().loadKeys();
        RequestBuilder builder = RequestBuilder.getInstance();
        String reply = HttpClient.post("https://gateway.example/jpos/",
                builder.loginRequest("demo", "pospay123")).trim();
        HashMap<String, String> good = builder.parseResponse(reply);
        assertEquals(CheckStatus.PARSEPACK_SUCCESS_STATUS.name(), good.get("jpos_parse_resp_code"));
        assertEquals("00", good.get("responseCode"));

        String[] fields = reply.split("\\|");
        String tampered = fields[0] + "|" + fields[1] + "|" + Base64Util.encodeString("0" + fields[2]);
        assertEquals(CheckStatus.CHECKSIGN_FAIL_STATUS.name(),
                builder.parseResponse(tampered).get("jpos_parse_resp_code"));

        HashMap<String, String> refused = builder.parseResponse("0|" + Base64Util.encodeString("会话已结束"));
        assertEquals(CheckStatus.PARSEPACK_FAIL_STATUS.name(), refused.get("jpos_parse_resp_code"));
        assertEquals("会话已结束", refused.get("responseMsg"));
    }
}
