/*
 * Request bean carrying only an alarm id string, stored and returned unchanged.
 */
package com.tg.yj.shop.alarm;

import com.tg.yj.shop.adapter.BaseRequest;

public class SetAlarmStatusRequest extends BaseRequest {
    private String id;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
