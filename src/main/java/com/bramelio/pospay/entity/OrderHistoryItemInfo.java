/*
 * Summary of transactions over a date range: begin and end dates, a total in two text forms, and
 * transByDay, a list of Orders groups, each holding one day's Order entries.
 */
package com.bramelio.pospay.entity;

import java.util.ArrayList;

public class OrderHistoryItemInfo {
    private String beginDate;
    private String endDate;
    private String totalAmtFormat;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through the
     * getter; it stays null until set.
     */
    private ArrayList<Orders> transByDay;
    private String transTotalAmt;

    public String getBeginDate() {
        return this.beginDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getTotalAmtFormat() {
        return this.totalAmtFormat;
    }

    public ArrayList<Orders> getTransByDay() {
        return this.transByDay;
    }

    public String getTransTotalAmt() {
        return this.transTotalAmt;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setTotalAmtFormat(String totalAmtFormat) {
        this.totalAmtFormat = totalAmtFormat;
    }

    public void setTransByDay(ArrayList<Orders> transByDay) {
        this.transByDay = transByDay;
    }

    public void setTransTotalAmt(String transTotalAmt) {
        this.transTotalAmt = transTotalAmt;
    }
}
