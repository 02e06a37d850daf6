package com.tg.yj.shop.alarm;

import com.tg.yj.shop.adapter.BaseRequest;

/**
 * Paged alarm query: limit entries from startIndex within startTime to endTime, tied to a login
 * handle.
 */
public class AlarmNotifyRequest extends BaseRequest {
    private static final long serialVersionUID = 8599440055031133241L;
    private String endTime;
    private int limit;
    private int loginHandle;
    private int startIndex;
    private String startTime;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public int getLimit() {
        return this.limit;
    }

    public int getLoginHandle() {
        return this.loginHandle;
    }

    public int getStartIndex() {
        return this.startIndex;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setEndTime(String str) {
        this.endTime = str;
    }

    public void setLimit(int i) {
        this.limit = i;
    }

    public void setLoginHandle(int i) {
        this.loginHandle = i;
    }

    public void setStartIndex(int i) {
        this.startIndex = i;
    }

    public void setStartTime(String str) {
        this.startTime = str;
    }
}
