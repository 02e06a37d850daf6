package com.tg.yj.shop.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A schema that fills itself from one JSON object.
 */
public interface ParseJson {
	/**
	 * Throws ParseJsonException when the object parses but lacks what the schema needs.
	 */
	Object parseJson(JSONObject jsonObject) throws JSONException, ParseJsonException;
}
