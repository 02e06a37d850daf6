/*
 * Carries registration data on top of BaseRequest: nickname, email, phone, password and a login
 * number. The setters store values unchanged, with no validation or formatting.
 */
package com.tg.yj.shop.adapter;

public class UserRegisterRequest extends BaseRequest {
	private String nickname;
	private String email;
	private String phone;
	private String pwd;
	private int loginnum;

	public String getEmail() {
		return email;
	}

	public int getLoginnum() {
		return loginnum;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPhone() {
		return phone;
	}

	public String getPwd() {
		return pwd;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setLoginnum(int loginnum) {
		this.loginnum = loginnum;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
	
	

}
