package com.tg.yj.shop.utils;

import org.json.JSONException;

import android.net.ParseException;

/**
 * A list that fills itself from a JSON text.
 */
public interface IParseJson {
	/**
	 * Fills this object from json; text that is not valid JSON throws JSONException.
	 */
	void parseJson(String json) throws ParseException, JSONException;
}
