package com.tg.yj.shop.utils;

import org.json.JSONException;

/**
 * JSON that parses but does not hold what a schema needs.
 */
public class ParseJsonException extends JSONException {
	/**
	 * Being a JSONException, it is caught wherever JSONException is.
	 */
	public ParseJsonException(String message) {
		super(message);
	}
}
