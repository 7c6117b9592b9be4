/*
 * Mutable holder for one transaction entry with ten String properties, each behind a plain getter
 * and setter. Compared with CancelOrderInfo it adds merchantId and a separate transTimeStr but has
 * no raw transDate field. Orders keeps these entries in its transList, one group per day.
 */
package com.bramelio.pospay.entity;

/**
 * No field is checked or computed from another, so mhtOrderAmt and mhtOrderAmtFormat, or
 * transDateStr and transTimeStr, can disagree if set apart.
 */
public class Order {
    /**
     * Kept as text, not a boolean; the setter stores it unchanged, including null.
     */
    private String canCancel;
    private String merchantId;
    private String merchantName;
    private String mhtOrderAmt;
    private String mhtOrderAmtFormat;
    private String payChannelType;
    private String transDateStr;
    private String transId;
    private String transStatus;
    private String transTimeStr;

    public String getCanCancel() {
        return this.canCancel;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public String getMhtOrderAmt() {
        return this.mhtOrderAmt;
    }

    public String getMhtOrderAmtFormat() {
        return this.mhtOrderAmtFormat;
    }

    public String getPayChannelType() {
        return this.payChannelType;
    }

    public String getTransDateStr() {
        return this.transDateStr;
    }

    public String getTransId() {
        return this.transId;
    }

    public String getTransStatus() {
        return this.transStatus;
    }

    public String getTransTimeStr() {
        return this.transTimeStr;
    }

    public void setCanCancel(String canCancel) {
        this.canCancel = canCancel;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMhtOrderAmt(String mhtOrderAmt) {
        this.mhtOrderAmt = mhtOrderAmt;
    }

    public void setMhtOrderAmtFormat(String mhtOrderAmtFormat) {
        this.mhtOrderAmtFormat = mhtOrderAmtFormat;
    }

    public void setPayChannelType(String payChannelType) {
        this.payChannelType = payChannelType;
    }

    public void setTransDateStr(String transDateStr) {
        this.transDateStr = transDateStr;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }

    public void setTransTimeStr(String transTimeStr) {
        this.transTimeStr = transTimeStr;
    }
}
