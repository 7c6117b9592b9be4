/*
 * Mutable bean with three String properties for one channel (code, id and name), each behind a
 * plain getter and setter and null until set.
 */
package com.bramelio.pospay.entity;

public class Channel {
    private String jposChannelCode;
    /**
     * The id is text, not a number, so it must be compared as a string.
     */
    private String jposChannelId;
    private String jposChannelName;

    public String getJposChannelCode() {
        return this.jposChannelCode;
    }

    public String getJposChannelId() {
        return this.jposChannelId;
    }

    public String getJposChannelName() {
        return this.jposChannelName;
    }

    public void setJposChannelCode(String jposChannelCode) {
        this.jposChannelCode = jposChannelCode;
    }

    public void setJposChannelId(String jposChannelId) {
        this.jposChannelId = jposChannelId;
    }

    public void setJposChannelName(String jposChannelName) {
        this.jposChannelName = jposChannelName;
    }
}
