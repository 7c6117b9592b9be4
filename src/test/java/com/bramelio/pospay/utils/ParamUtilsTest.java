package com.bramelio.pospay.utils;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

public class ParamUtilsTest {

	@Test
	public void valuesWithSeparatorsRoundTrip() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("orderJson", "{\"a\":\"x&y=z\"}");
		params.put("encryptKey", "ab+c/d==");
		params.put("name", "百味 小馆");
		assertEquals(params, ParamUtils.parseParams(ParamUtils.buildParams(params, true, true), true));
		assertEquals("ab+c/d==", ParamUtils.decode(ParamUtils.encode("ab+c/d==")));
	}

	@Test
	public void sortedPlainParamsSkipNullsAndSplitAtFirstEquals() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", "t1");
		params.put("appId", null);
		params.put("funcode", "token");
		String built = ParamUtils.buildParams(params, true, false);
		assertEquals("funcode=token&token=t1", built);
		assertEquals("YWI=", ParamUtils.parseParams("k=YWI=&&x", false).get("k"));
	}
}
