/*
 * Request that adds a single user id to BaseRequest.
 */
package com.tg.yj.shop.adapter;

public class RefreshIPCListRequest extends BaseRequest {
	private int userid;

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}
}
