/*
 * Carries the user id, password and camera name that the register and bind-camera requests read
 * through these getters.
 */
package com.tg.yj.shop.ipc;

import com.tg.yj.shop.adapter.BaseRequest;

public class IPCRegisterRequest extends BaseRequest {

	private String userid;
	private String password;
	private String camName;

	public String getCamName() {
		return camName;
	}

	public void setCamName(String camName) {
		this.camName = camName;
	}

	public String getPwd() {
		return password;
	}

	public void setPwd(String pwd) {
		this.password = pwd;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

}
