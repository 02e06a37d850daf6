/*
 * Carries the parameters of one login (user, password, server address and port, node ID, login
 * type and an SDK message callback) as a plain holder. Callers fill the fields through setters and
 * read them back through getters. Each getter just returns its field, so any value never set stays
 * null or zero.
 */
package com.tg.yj.shop.adapter;

import com.tongguan.yuanjian.family.Utils.TGClientSDK;

public class LoginRequest extends BaseRequest{
	
	private String user;
	private String pwd;
	private String serverIP;
	private short serverPort;
	private long nodeID;
	private int loginType;
	/**
	 * The setter stores the given callback object itself, not a copy.
	 */
	private TGClientSDK.MsgCallBack callback;
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	private static final long serialVersionUID = -594633852695081190L;
	
	public TGClientSDK.MsgCallBack getCallback() {
		return callback;
	}
	public int getLoginType() {
		return loginType;
	}
	public long getNodeID() {
		return nodeID;
	}

	public String getPwd() {
		return pwd;
	}


	
	
	public String getServerIP() {
		return serverIP;
	}
	public short getServerPort() {
		return serverPort;
	}
	public String getUser() {
		return user;
	}
	public void setCallback(TGClientSDK.MsgCallBack callback) {
		this.callback = callback;
	}
	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}
	public void setNodeID(long nodeID) {
		this.nodeID = nodeID;
	}
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
	
	
	public void setServerIP(String serverIP) {
		this.serverIP = serverIP;
	}
	public void setServerPort(short serverPort) {
		this.serverPort = serverPort;
	}
	
	public void setUser(String user) {
		this.user = user;
	}

	
	
}
