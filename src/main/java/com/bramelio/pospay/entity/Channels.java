/*
 * Wraps one list of Channel entries; the setter keeps the caller's list reference and the getter
 * returns that same list.
 */
package com.bramelio.pospay.entity;

import java.util.ArrayList;

public class Channels {
    private ArrayList<Channel> jpChannelList;

    public ArrayList<Channel> getJpChannelList() {
        return this.jpChannelList;
    }

    public void setJpChannelList(ArrayList<Channel> jpChannelList) {
        this.jpChannelList = jpChannelList;
    }
}
