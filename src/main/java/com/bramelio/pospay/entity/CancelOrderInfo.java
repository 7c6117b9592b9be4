/*
 * Mutable holder for one transaction's details as nine String properties, each read and written
 * through a plain getter and setter. Nothing is validated, converted or derived, and every field
 * is null until its setter runs, so amounts, dates and the cancel flag stay text that callers must
 * parse themselves.
 */
package com.bramelio.pospay.entity;

/**
 * No rule links the fields: mhtOrderAmt and mhtOrderAmtFormat, or transDate and transDateStr, are
 * set separately and can disagree.
 */
public class CancelOrderInfo {
    /**
     * A String rather than a boolean, so it holds whatever text the setter was given, including
     * null.
     */
    private String canCancel;
    private String merchantName;
    private String mhtOrderAmt;
    private String mhtOrderAmtFormat;
    private String payChannelType;
    private String transDate;
    private String transDateStr;
    private String transId;
    private String transStatus;

    public String getCanCancel() {
        return this.canCancel;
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

    public String getTransDate() {
        return this.transDate;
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

    public void setCanCancel(String canCancel) {
        this.canCancel = canCancel;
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

    public void setTransDate(String transDate) {
        this.transDate = transDate;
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
}
