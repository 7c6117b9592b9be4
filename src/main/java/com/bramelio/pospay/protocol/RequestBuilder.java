/*
 * Builds the request strings the app sends for each server function and turns the server's replies
 * back into maps. Each public builder clears the shared params map and fills it with the
 * function's fields, usually including the stored token. It serializes the map with
 * ParamUtils.buildParams and hands the result to buildRequest, which wraps it as
 * funcode=<code>&message=<header|body|signature>. parseResponse undoes this through SignUtils,
 * using the same stored DES3 and MD5 keys. The single instance comes from RequestBuilderHolder,
 * and every builder refills one map, so each message must be finished before the next builder call
 * clears it.
 */
package com.bramelio.pospay.protocol;

import shared.lib.common.core.util.StringUtil;

import com.prefs.core.PrefsFactory;
import com.bramelio.pospay.app.PosPayApplication;
import com.bramelio.pospay.crypto.Base64Util;
import com.bramelio.pospay.crypto.Des3Util;
import com.bramelio.pospay.crypto.Md5Util;
import com.bramelio.pospay.device.DeviceInfo;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.security.key.KeyManager;
import com.bramelio.pospay.storage.ConfigStore;
import com.bramelio.pospay.trans.CheckStatus;
import com.bramelio.pospay.utils.ParamUtils;

import java.util.HashMap;

public class RequestBuilder {
	/**
	 * Scratch map reused by every builder. Each builder clears it first, so fields from an earlier
	 * request never carry into the next one.
	 */
	HashMap<String, String> params = null;

	/**
	 * Package-private, so outside this package the instance is reached only through getInstance.
	 */
	RequestBuilder() {
		params = new HashMap<String, String>();
	}

	/**
	 * Returns the one instance held by RequestBuilderHolder, so every caller shares the same
	 * params map.
	 */
	public static RequestBuilder getInstance() {
		return RequestBuilderHolder.instance;
	}

	/**
	 * Assembles the wire format. For login the prefix is funcode=login&message= and the header
	 * part is version=3.0.0&partnerId=01. The body reqReserved is encrypted with the stored DES3
	 * key, and the signature is MD5 of reqReserved + "&" + MD5 key. The three encoded parts are
	 * joined with | and passed through ParamUtils.encode, then the prefix is placed in front.
	 */
	private String buildRequest(String funcode, String version, String partnerId,
			String appId, String userName, String reqReserved) {

		// ConfigStore is fetched fresh on each call, so keys saved or loaded by KeyManager take
		// effect on the next request.
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);

		StringBuilder sb = new StringBuilder();
		sb.append("funcode=").append(funcode).append("&");
		sb.append("message=");
		String prefix = sb.toString();

		StringBuilder sb2 = new StringBuilder();
		sb2.append("version=").append(version).append("&");
		sb2.append("partnerId=").append(partnerId);
		// appId and userName are added only when both are non-null. login and token pass nulls, so
		// their header carries just version and partnerId.
		if ((appId != null) && (userName != null)) {
			sb2.append("&").append("appId=").append(appId).append("&")
					.append("userName=").append(userName);
		}
		String chaperone = sb2.toString();
		String encodeChaperone = Base64Util.encodeString(chaperone);

		// Stored keys are kept wrapped and must go through KeyManager.decrypt before use.
		// SignUtils.decryptPacket uses the same DES3 key on replies.
		byte[] buf = Des3Util.encryptDes3(KeyManager.getInstance().decrypt(
				configStore.getDes3Key()), reqReserved);
		String encodeReqReserved = Base64Util.encodeBytes(buf);

		String mdKey = KeyManager.getInstance().decrypt(configStore.getMd5Key());
		// The signature covers the plain body, not the ciphertext. SignUtils.md5Sign builds the
		// same message + "&" + key input when checking replies.
		String md5 = Md5Util.md5(reqReserved + "&" + mdKey);
		String encodeMd5 = Base64Util.encodeString(md5);

		EventLogger.debug("base64编码值:" + encodeMd5);
		EventLogger.debug("请求信息第二部分加密值:" + encodeReqReserved);

		// Replies come back in the same three-part layout separated by |, and parseResponse reads
		// the body at index 1 and the signature at index 2.
		String cache = encodeChaperone + "|" + encodeReqReserved + "|"
				+ encodeMd5;
		// Only the prefix stays outside ParamUtils.encode. The funcode therefore appears twice: in
		// clear in the prefix and again inside the encrypted body.
		String processed = ParamUtils.encode(cache);
		StringBuilder temp = new StringBuilder();
		temp.append(prefix).append(processed);
		return temp.toString();
	}

	public String adminRequest(String newPassword) {
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);
		params.clear();
		params.put("funcode", "admin");
		params.put("token", configStore.getToken());
		params.put("userName", configStore.getUsername());
		params.put("password", newPassword);
		// The new password travels only inside the encrypted body. token and userName come from
		// the stored session.
		String message = ParamUtils.buildParams(params, true, false);
		return buildRequest("admin", "3.0.0", "01", configStore.getAppId(),
				configStore.getUsername(), message);
	}

	public String loginRequest(String username, String password) {
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);

		String osversion = configStore.getOsVersion();
		String phonetype = configStore.getPhoneType();
		String phoneostype = configStore.getPhoneOsType();
		// Stored device details take priority, and DeviceInfo supplies each value only when the
		// stored one is empty.
		if (StringUtil.isEmpty(osversion)) {
			osversion = DeviceInfo.getInstance().getOsVersion();
		}
		if (StringUtil.isEmpty(phonetype)) {
			phonetype = DeviceInfo.getInstance().getDeviceModel();
		}
		if (StringUtil.isEmpty(phoneostype)) {
			phoneostype = DeviceInfo.getInstance().getPlatform();
		}

		params.clear();
		params.put("funcode", "login");
		params.put("username", username);
		params.put("password", password);
		// Joined as OS version|OS type|model, which differs from the order the locals are read in.
		params.put("deviceinfo", osversion + "|" + phoneostype + "|"
				+ phonetype);
		String message = ParamUtils.buildParams(params, true, false);
		// Login runs before a session exists, so no appId or userName goes into the header.
		return buildRequest("login", "3.0.0", "01", null, null, message);
	}

	public String orderInitRequest(String amount, String scanMode, String payChannelType) {
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);
		params.clear();
		params.put("funcode", "mhtOrderInit");
		params.put("token", configStore.getToken());
		params.put("appType", "01");
		params.put("mhtOrderAmt", amount);
		params.put("scanMode", scanMode);
		// payChannelType is optional and is left out of the body when null.
		if(payChannelType != null){
			params.put("payChannelType", payChannelType);
		}

		String message = ParamUtils.buildParams(params, true, false);
		return buildRequest("mhtOrderInit", "3.0.0", "01",
				configStore.getAppId(), configStore.getUsername(), message);
	}

	/**
	 * Unlike orderInitRequest, payChannelType is put unconditionally here, next to the scanned
	 * qrcode, transId and amount.
	 */
	public String scanPayRequest(String transId, String payChannelType,String qrcode,String amount) {

		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);
		params.clear();
		params.put("funcode", "scanpay");
		params.put("transId", transId);
		params.put("token", configStore.getToken());
		params.put("payChannelType", payChannelType);
		params.put("qrcode", qrcode);
		params.put("mhtOrderAmt", amount);

		String message = ParamUtils.buildParams(params, true, false);
		return buildRequest("scanpay", "3.0.0", "01",
				configStore.getAppId(), configStore.getUsername(), message);
	}

	public String tokenRequest() {
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);
		params.clear();
		params.put("funcode", "token");
		// The token request carries appId and userName inside the body instead of the header.
		params.put("appId", configStore.getAppId());
		params.put("token", configStore.getToken());
		params.put("userName", configStore.getUsername());
		String message = ParamUtils.buildParams(params, true, false);
		return buildRequest("token", "3.0.0", "01", null, null, message);
	}

	/**
	 * Unlike the other builders, this returns the serialized map with transInfo appended after &.
	 * It adds no encryption, signature or funcode= prefix, and reads no stored config.
	 */
	public String jpos101Request(String transInfo) {
		params.clear();
		params.put("funcode", "JPOS101");
		params.put("deviceType", "07");
		params.put("appType", "01");
		String message = ParamUtils.buildParams(params, true, false);
		return message + "&" + transInfo;
	}

	public String feedbackRequest(String content, String contact) {
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);
		params.clear();
		params.put("funcode", "feedback");
		params.put("token", configStore.getToken());
		params.put("fb_content", content);
		params.put("fb_contact", contact);
		String message = ParamUtils.buildParams(params, true, false);
		return buildRequest("feedback", "3.0.0", "01",
				configStore.getAppId(), configStore.getUsername(), message);
	}

	/**
	 * All three query arguments are put even when null, and cursor is passed through as given.
	 */
	public String transQueryRequest(String timeFlag, String orderFlag, String cursor) {
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);
		params.clear();
		params.put("funcode", "trans_query");
		params.put("token", configStore.getToken());
		params.put("query_time_flag", timeFlag);
		params.put("query_order_flag", orderFlag);
		params.put("cursor", cursor);
		String message = ParamUtils.buildParams(params, true, false);
		return buildRequest("trans_query", "3.0.0", "01",
				configStore.getAppId(), configStore.getUsername(), message);
	}

	public String logoutRequest() {
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);
		params.clear();
		params.put("funcode", "logout");
		params.put("token", configStore.getToken());
		String message = ParamUtils.buildParams(params, true, false);
		return buildRequest("logout", "3.0.0", "01", configStore.getAppId(),
				configStore.getUsername(), message);
	}

	/**
	 * Same unwrapped form as jpos101Request; only the funcode differs.
	 */
	public String jpos102Request(String transInfo) {
		params.clear();
		params.put("funcode", "JPOS102");
		params.put("deviceType", "07");
		params.put("appType", "01");
		String message = ParamUtils.buildParams(params, true, false);
		return message + "&" + transInfo;
	}

	public String scanPayCancelRequest(String cancelToken,String transId,String refundcode){
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);
		params.clear();
		params.put("funcode", "scanpay_cancel");
		params.put("token", configStore.getToken());
		params.put("cancelToken", cancelToken);
		// The original transaction id is sent under key orgTransId. It and refundcode are both
		// left out when null.
		if(transId != null){
			params.put("orgTransId", transId);
		}
		if(refundcode != null){
			params.put("refundcode", refundcode);
		}
		String message = ParamUtils.buildParams(params, true, false);
		return buildRequest("scanpay_cancel", "3.0.0", "01",
				configStore.getAppId(), configStore.getUsername(), message);
	}

	public String shareRequest() {
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);
		params.clear();
		params.put("funcode", "share");
		params.put("token", configStore.getToken());
		String message = ParamUtils.buildParams(params, true, false);
		return buildRequest("share", "3.0.0", "01", configStore.getAppId(),
				configStore.getUsername(), message);
	}

	public String scanPayQueryRequest(String transId) {
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);
		params.clear();
		params.put("funcode", "scanpay_query");
		params.put("token", configStore.getToken());
		params.put("transId", transId);
		String message = ParamUtils.buildParams(params, true, false);
		return buildRequest("scanpay_query", "3.0.0", "01",
				configStore.getAppId(), configStore.getUsername(), message);
	}

	/**
	 * Reports the outcome of a transaction, sending transId, nowPayOrderNo and tradeStatus with
	 * the token.
	 */
	public String notifyRequest(String transId, String nowPayOrderNo, String tradeStatus) {
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);
		params.clear();
		params.put("funcode", "notify");
		params.put("token", configStore.getToken());
		params.put("nowPayOrderNo", nowPayOrderNo);
		params.put("transId", transId);
		params.put("tradeStatus", tradeStatus);
		String message = ParamUtils.buildParams(params, true, false);
		return buildRequest("notify", "3.0.0", "01",
				configStore.getAppId(), configStore.getUsername(), message);
	}

	public String transChannelRequest() {
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);
		params.clear();
		params.put("funcode", "trans_channel");
		params.put("token", configStore.getToken());
		String message = ParamUtils.buildParams(params, true, false);
		return buildRequest("trans_channel", "3.0.0", "01",
				configStore.getAppId(), configStore.getUsername(), message);
	}

	public String scanPayReverseRequest(String transID) {
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);
		params.clear();
		params.put("funcode", "scanpay_reverse");
		params.put("token", configStore.getToken());
		// The transaction to reverse is sent under orgTransId, the same key scanPayCancelRequest
		// uses.
		params.put("orgTransId", transID);
		String message = ParamUtils.buildParams(params, true, false);
		return buildRequest("scanpay_reverse", "3.0.0", "01",
				configStore.getAppId(), configStore.getUsername(), message);
	}

	public String refundCodeQueryRequest(String refundCode){
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);
		params.clear();
		params.put("funcode", "refundcode_query");
		params.put("token", configStore.getToken());
		// The key here is refundCode, while scanPayCancelRequest sends refundcode.
		params.put("refundCode", refundCode);
		String message = ParamUtils.buildParams(params, true, false);
		return buildRequest("refundcode_query", "3.0.0", "01",
				configStore.getAppId(), configStore.getUsername(), message);
	}

	public String inviteRequest(String phoneNum){
		ConfigStore configStore = PrefsFactory.create(
				PosPayApplication.getContext(), ConfigStore.class);
		params.clear();
		params.put("funcode", "invite");
		params.put("token", configStore.getToken());
		params.put("phonenum", phoneNum);
		String message = ParamUtils.buildParams(params, true, false);
		return buildRequest("invite", "3.0.0", "01",
				configStore.getAppId(), configStore.getUsername(), message);
	}

	/**
	 * Returns a map whose jpos_parse_resp_code is the name of a CheckStatus value. On failure it
	 * also holds responseMsg; on success it holds the decrypted body's keys.
	 */
	public HashMap<String, String> parseResponse(String response) {
		HashMap<String, String> result = new HashMap<String, String>();
		String[] fields = SignUtils.splitFields(response);
		// Java split drops trailing empty strings, so a reply ending in | yields fewer fields and
		// lands here; a first field of 0 also counts as failure. For 0|abc the length is 2, so
		// responseMsg is abc decoded. A reply with no | returns the raw text.
		if (fields[0].equals("0") || fields.length < 3) {
			result.put("jpos_parse_resp_code",
					CheckStatus.PARSEPACK_FAIL_STATUS.name());
			result.put("responseMsg", fields.length < 2 ? response : new String(Base64Util.decode(fields[1])));
			return result;
		}
		// Fields after index 2 are ignored.
		String temp = SignUtils.decryptPacket(fields[1]);
		String sign = SignUtils.decodeBase64(fields[2]);
		HashMap<String, String> map = ParamUtils.parseParams(temp, true);
		// The signature is checked against the decrypted plain text, matching how buildRequest
		// signs the body.
		boolean verify = SignUtils.verify(temp, sign);
		if (!verify) {
			result.put("jpos_parse_resp_code",
					CheckStatus.CHECKSIGN_FAIL_STATUS.name());
			result.put("responseMsg", "验证签名失败");
		} else {
			result.put("jpos_parse_resp_code",
					CheckStatus.PARSEPACK_SUCCESS_STATUS.name());
			// On success the body's keys sit next to the status key, while either failure branch
			// holds only the status and responseMsg.
			result.putAll(map);
		}
		return result;
	}

	/**
	 * Parses a serialized message with the same ParamUtils.parseParams flag used for reply bodies,
	 * with no decryption or signature check.
	 */
	public HashMap<String, String> parseMap(String message) {
		return ParamUtils.parseParams(message, true);
	}

}
