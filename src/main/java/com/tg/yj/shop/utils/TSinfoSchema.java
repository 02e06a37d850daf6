/*
 * Holds a device address of one string and three int ports, filled from JSON by parseJson.
 * parseJson sets only the keys that are present and non-null, leaves the rest at earlier values
 * (null or 0 on a new object), and returns this.
 */
package com.tg.yj.shop.utils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/** 设备地址 */
public class TSinfoSchema implements ParseJson, Serializable {

	/** ip地址 */
	private String tip;
	/** tcp端口 */
	private int tcp;
	/** 远程登录端口 */
	private int tsp;
	/** 远程回放端口 */
	private int trp;

	public int getTcp() {
		return tcp;
	}

	public String getTip() {
		return tip;
	}

	public int getTrp() {
		return trp;
	}

	public int getTsp() {
		return tsp;
	}

	@Override
	public TSinfoSchema parseJson(JSONObject json) throws JSONException,
			ParseJsonException {
		// A null object raises ParseJsonException instead of failing on the first lookup.
		if (json == null) {
			throw new ParseJsonException("JSONObject is null");
		}
		if (!json.isNull("tip")) {
			// IP信息
			this.tip = json.getString("tip");
		}
		if (!json.isNull("tcp")) {
			this.tcp=json.getInt("tcp");
		}
		if (!json.isNull("tsp")) {
			this.tsp=json.getInt("tsp");
		}
		if (!json.isNull("trp")) {
			this.trp=json.getInt("trp");
		}
		return this;
	}

	public void setTcp(int tcp) {
		this.tcp = tcp;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setTrp(int trp) {
		this.trp = trp;
	}

	public void setTsp(int tsp) {
		this.tsp = tsp;
	}

}
