/*
 * Request holding a node id as a String, an int turnoff value and a user id, each set and read
 * through plain accessors.
 */
package com.tg.yj.shop.adapter;

public class SwitchCamRequest extends BaseRequest {

	private String nodeid;
	private int turnoff;
	private int userid;
	
	public String getNodeid() {
		return nodeid;
	}
	public int getTurnoff() {
		return turnoff;
	}
	public int getUserid() {
		return userid;
	}
	public void setNodeid(String nodeid) {
		this.nodeid = nodeid;
	}
	public void setTurnoff(int turnoff) {
		this.turnoff = turnoff;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	
}
