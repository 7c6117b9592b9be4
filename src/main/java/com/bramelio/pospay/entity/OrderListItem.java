/*
 * Mutable row model holding eight String properties for one order plus a SectionType tag, each
 * behind a plain getter and setter. No field is validated or derived, and all are null until their
 * setters run.
 */
package com.bramelio.pospay.entity;

import com.bramelio.pospay.trans.SectionType;

public class OrderListItem {
    private String canCancel;
    private String mhtName;
    private String orderAmt;
    /**
     * Set separately from orderAmt; nothing keeps the two in step.
     */
    private String orderAmtData;
    private String orderNo;
    private String orderStatus;
    private String orderTime;
    private String payType;
    /**
     * The only non-String field, and it stays null until setType is called.
     */
    private SectionType type;

    public String getCanCancel() {
        return this.canCancel;
    }

    public String getMhtName() {
        return this.mhtName;
    }

    public String getOrderAmt() {
        return this.orderAmt;
    }

    public String getOrderAmtData() {
        return this.orderAmtData;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getOrderStatus() {
        return this.orderStatus;
    }

    public String getOrderTime() {
        return this.orderTime;
    }

    public String getPayType() {
        return this.payType;
    }

    public SectionType getType() {
        return this.type;
    }

    public void setCanCancel(String canCancel) {
        this.canCancel = canCancel;
    }

    public void setMhtName(String mhtName) {
        this.mhtName = mhtName;
    }

    public void setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
    }

    public void setOrderAmtData(String orderAmtData) {
        this.orderAmtData = orderAmtData;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * The parameter name differs from the field, but this is a plain assignment like the other
     * setters.
     */
    public void setType(SectionType sectionType) {
        this.type = sectionType;
    }
}
