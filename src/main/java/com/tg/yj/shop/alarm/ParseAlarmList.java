/*
 * Parses a response string into a total count and a list of AlarmSchema records, one for each
 * element of the "data" array, and keeps both for callers such as AlarmListUtils. The parsed
 * JSONObject is transient, so only total and data survive Java serialization.
 */
package com.tg.yj.shop.alarm;

import android.net.ParseException;

import com.tg.yj.shop.utils.IParseJson;
import com.tg.yj.shop.utils.ParseJsonException;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ParseAlarmList implements IParseJson, Serializable {
    private ArrayList data;
    private transient JSONObject jsonObject;
    private int total;

    /**
     * A null array is rejected, while an empty one gives an empty list. An element that is not an
     * object makes getJSONObject throw, and the whole list is dropped.
     */
    private ArrayList<Object> parseDataArray(JSONArray array) throws ParseJsonException, JSONException {
        if (array != null) {
            ArrayList<Object> arrayList = new ArrayList<>();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                AlarmSchema alarmSchema = new AlarmSchema();
                alarmSchema.parseJson(array.getJSONObject(i));
                arrayList.add(alarmSchema);
            }
            return arrayList;
        }
        throw new ParseJsonException("JSONArray is null");
    }

    public ArrayList getData() {
        return this.data;
    }

    public int getTotal() {
        return this.total;
    }

    @Override
    public void parseJson(String str) throws ParseException, JSONException {
        // Null or empty input fails before any tokenizing.
        if (str == null || "".equals(str)) {
            throw new ParseJsonException("response is null.");
        }
        // The cast throws ClassCastException when the top-level value is not an object, for
        // example a JSON array.
        this.jsonObject = (JSONObject) new JSONTokener(str).nextValue();
        // A missing or null total keeps the previous value, which is 0 on a new instance.
        if (!this.jsonObject.isNull("total")) {
            this.total = this.jsonObject.getInt("total");
        }
        // This uses has rather than isNull, so "data": null reaches getJSONArray and throws
        // JSONException. A missing key leaves data unchanged, which is null on a new instance.
        if (this.jsonObject.has("data")) {
            this.data = parseDataArray(this.jsonObject.getJSONArray("data"));
        }
    }

    public void setData(ArrayList data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
