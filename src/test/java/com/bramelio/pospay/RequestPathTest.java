/*
 * Exercises the request builder's reply parser with one genuine login reply and variants derived
 * from it. The reply as received parses and verifies. Altering its third field fails the signature
 * check. A refusal led by 0, a body outside the protocol and a reply cut to two fields each give
 * the parse-failure status.
 */
package com.bramelio.pospay;

import static org.junit.Assert.assertEquals;

import com.bramelio.pospay.crypto.Base64Util;
import com.bramelio.pospay.protocol.RequestBuilder;
import com.bramelio.pospay.security.key.KeyManager;
import com.bramelio.pospay.trans.CheckStatus;
import com.bramelio.pospay.utils.HttpClient;

import java.util.HashMap;

import org.junit.Test;

public class RequestPathTest extends GatewayTest {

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
        // The third field becomes the Base64 of its own text with a leading 0, so it still decodes
        // but no longer matches what the first two fields sign.
        String tampered = fields[0] + "|" + fields[1] + "|" + Base64Util.encodeString("0" + fields[2]);
        assertEquals(CheckStatus.CHECKSIGN_FAIL_STATUS.name(),
                builder.parseResponse(tampered).get("jpos_parse_resp_code"));

        HashMap<String, String> refused = builder.parseResponse("0|" + Base64Util.encodeString("会话已结束"));
        assertEquals(CheckStatus.PARSEPACK_FAIL_STATUS.name(), refused.get("jpos_parse_resp_code"));
        assertEquals("会话已结束", refused.get("responseMsg"));
        assertEquals(CheckStatus.PARSEPACK_FAIL_STATUS.name(),
                builder.parseResponse("Bad Gateway").get("jpos_parse_resp_code"));
        // Without its third field the reply has too few parts to check, so it counts as a parse
        // failure, not a signature failure.
        assertEquals(CheckStatus.PARSEPACK_FAIL_STATUS.name(),
                builder.parseResponse(fields[0] + "|" + fields[1]).get("jpos_parse_resp_code"));
    }
}
