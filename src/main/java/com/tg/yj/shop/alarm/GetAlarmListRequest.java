/*
 * Request bean holding a username, start and end time strings, and index and total integers. Each
 * field has one getter and one setter named after it as written, such as getEnd_time, and none of
 * them checks values.
 */
package com.tg.yj.shop.alarm;

import com.tg.yj.shop.adapter.BaseRequest;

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

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
