/*
 * Holds the node ID, node type and account type for a person-client login, set and read through
 * plain accessors.
 */
package com.tg.yj.shop.adapter;

public class PersonClientLoginRequest extends BaseRequest {

	private int nodetype;
	private int accountType;
	
	public int getAccountType() {
		return accountType;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	public String getNodeid() {
		return nodeid;
	}

	public void setNodeid(String nodeid) {
		this.nodeid = nodeid;
	}

	public int getNodetype() {
		return nodetype;
	}

	public void setNodetype(int nodetype) {
		this.nodetype = nodetype;
	}

	/**
	 * The node ID is kept as text here, unlike the numeric node ID in LoginRequest.
	 */
	private String nodeid;
}
