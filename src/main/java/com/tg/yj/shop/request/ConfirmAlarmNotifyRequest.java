/*
 * Request extending BaseRequest that carries only the msgId of an alarm message to confirm.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class ConfirmAlarmNotifyRequest extends BaseRequest {
	private int msgId;

	public int getMsgId() {
		return msgId;
	}

	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}

}
