/*
 * Lists each operation a task can perform and pairs a display name with a category, an
 * account-number label and an API method name. Several constants share one apiName, for example
 * SCAN_TRANS, SCAN_ALI_TRANS and SCAN_TEN_TRANS all map to "pay". So apiName alone does not
 * identify a constant.
 */
package com.bramelio.pospay.trans;

public enum FuncCode {

	/**
	 * Fallback entry whose category, label and API name are all empty.
	 */
	UNKNOWN_FUNCODE("未知功能码", "", "", ""),
	LOGIN("登陆", "", "", "login"), 
	CHECK_TOKEN("TOKEN登陆", "", "", "token"), 
	CHECK_ADMIN("管理员验证", "", "", "admin"), 
	JPOS_ORDER_INIT("JPOS订单初始化", "", "", "mhtOrderInit"),
	BRAMELIO_PASSIVITY_ORDER_INIT("聚合被扫订单初始化", "", "", "JPOS002"),
	BRAMELIO_ORDER_INIT("聚合主扫订单初始化", "", "", "JPOS001"), 
	SCAN_TRANS("扫码交易", "支付", "用户号", "pay"), 
	SCAN_ALI_TRANS("支付宝扫码", "支付", "用户号", "pay"),
	SCAN_TEN_TRANS("微信扫码", "支付", "用户号", "pay"),
	QUERY_SCAN_RESULT("扫码查询", "支付", "用户号", "trans_query"),
	QUERY_SCAN_ALI_TRANS_RESULT("支付宝扫码查询", "支付", "用户号", "trans_query"),
	QUERY_SCAN_TEN_TRANS_RESULT("微信扫码查询", "支付", "用户号", "trans_query"),
	QUERY_TRANS_HISTORY("查询交易历史", "", "", "trans_query"),
	REV_TRANS("冲正交易", "冲正", "卡号", "reverse"), 
	REV_SCAN_TRANS("扫码冲正交易", "冲正", "用户号", "reverse"), 
	SCAN_CANCEL("撤销", "撤销", "用户号", "scanpay_cancel"),
	CHECK_QUERY_REFUNDCODE("验证退款码", "", "", "refundcode_query"), 
	LOGOUT("登出", "",  "", "logout"), 
	SHARE("分享", "", "", "share"),
	INVITER_PHONE_SUBMIT("受邀者号码提交", "", "", "invite"), 
	NOTIFY_BRAMELIO("通知支付结果", "", "", "notify"), 
	QUERY_PASSIVITYSCAN_CHANNEL("查询用户主扫渠道", "", "", "trans_channel"),
	FEEDBACK("意见反馈", "", "", "feedback");

	/**
	 * Display text for the operation, which is the first constructor argument.
	 */
	private String name;

	private String category; // function category

	private String identifier; // label of the account number, e.g. user or card number

	private String apiName; // api method name

	/**
	 * Arguments arrive in the order display name, category, account label, API method name.
	 */
	private FuncCode(String name, String category, String identifier, String apiName) {
		this.name = name;
		this.category = category;
		this.identifier = identifier;
		this.apiName = apiName;
	}
}
