/*
 * Request bean for alarm notifications. It holds start and end time strings, a start index, a
 * limit and a login handle. Values are set and read through plain accessors with no checks.
 */
package com.tg.yj.shop.alarm;

import com.tg.yj.shop.adapter.BaseRequest;

public class AlarmNotifyRequest extends BaseRequest {
    /**
     * A fixed id stops Java serialization from computing one from the class shape.
     */
    private static final long serialVersionUID = 8599440055031133241L;
    private String endTime;
    private int limit;
    private int loginHandle;
    private int startIndex;
    private String startTime;

    /**
     * Static accessor exposing that same serialization id.
     */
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

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLoginHandle(int loginHandle) {
        this.loginHandle = loginHandle;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
