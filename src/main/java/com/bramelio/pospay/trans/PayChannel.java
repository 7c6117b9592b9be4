/*
 * Payment channels, each carrying the code string that getCode returns; AUTO_SCAN's code is empty.
 */
package com.bramelio.pospay.trans;

public enum PayChannel {
	
	 AUTO_SCAN(""), //自动检测
	 ALIPAY("62"), 
	 WECHAT("13"), 
	 QQ("26");
	 
	 private String code;
	 
	 private PayChannel(String code)
	 {
		   this.code=code;		 
	 }
	 
	 public String getCode()
	 {
		 return code;
	 }

}
