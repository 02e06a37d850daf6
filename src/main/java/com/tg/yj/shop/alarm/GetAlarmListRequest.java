package com.tg.yj.shop.alarm;

import com.tg.yj.shop.adapter.BaseRequest;

/**
 * Alarm list query by username and time range; index and total set the page.
 */
public class GetAlarmListRequest extends BaseRequest {
    private String end_time;
    private int index;
    private String start_time;
    private int total;
    private String username;

    public String getEnd_time() {
        return this.end_time;
    }

    public int getIndex() {
        return this.index;
    }

    public String getStart_time() {
        return this.start_time;
    }

    public int getTotal() {
        return this.total;
    }

    public String getUsername() {
        return this.username;
    }

    public void setEnd_time(String str) {
        this.end_time = str;
    }

    public void setIndex(int i) {
        this.index = i;
    }

    public void setStart_time(String str) {
        this.start_time = str;
    }

    public void setTotal(int i) {
        this.total = i;
    }

    public void setUsername(String str) {
        this.username = str;
    }
}
