/*
 * Groups one day's Order entries: transDay labels the group, transList holds the entries by
 * reference, and transTotalAmtFormat is a separately set total text, not computed from the list.
 */
package com.bramelio.pospay.entity;

import java.util.ArrayList;

public class Orders {
    private String transDay;
    private ArrayList<Order> transList;
    private String transTotalAmtFormat;

    public String getTransDay() {
        return this.transDay;
    }

    public ArrayList<Order> getTransList() {
        return this.transList;
    }

    public String getTransTotalAmtFormat() {
        return this.transTotalAmtFormat;
    }

    public void setTransDay(String transDay) {
        this.transDay = transDay;
    }

    public void setTransList(ArrayList<Order> transList) {
        this.transList = transList;
    }

    public void setTransTotalAmtFormat(String transTotalAmtFormat) {
        this.transTotalAmtFormat = transTotalAmtFormat;
    }
}
