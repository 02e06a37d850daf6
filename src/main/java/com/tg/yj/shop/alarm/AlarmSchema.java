/*
 * Holds one alarm record that can fill itself from a JSONObject and can be serialized. parseJson
 * copies each of the seven keys only when it is present and not JSON null. An absent key keeps the
 * field's current value: null for strings and 0 for ints on a new instance. The method returns
 * this, so callers can collect the same object they called it on.
 */
package com.tg.yj.shop.alarm;

import com.tg.yj.shop.utils.ParseJson;
import com.tg.yj.shop.utils.ParseJsonException;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmSchema implements ParseJson, Serializable {
    private int cid;
    private String context;
    private int flag;
    private String id;
    private String nid;
    private String time;
    private int type;

    public int getCid() {
        return this.cid;
    }

    public String getContext() {
        return this.context;
    }

    public int getFlag() {
        return this.flag;
    }

    public String getId() {
        return this.id;
    }

    public String getNid() {
        return this.nid;
    }

    public String getTime() {
        return this.time;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public AlarmSchema parseJson(JSONObject json) throws JSONException, ParseJsonException {
        // A null input is rejected with ParseJsonException before any key is read.
        if (json == null) {
            throw new ParseJsonException("JSONObject is null");
        }
        // isNull is true for both a missing key and an explicit JSON null, so either case skips
        // the assignment.
        if (!json.isNull("id")) {
            this.id = json.getString("id");
        }
        if (!json.isNull("cid")) {
            // getInt throws JSONException when the value cannot become an int, such as "abc"; a
            // numeric string such as "12" is accepted.
            this.cid = json.getInt("cid");
        }
        if (!json.isNull("type")) {
            this.type = json.getInt("type");
        }
        if (!json.isNull("flag")) {
            this.flag = json.getInt("flag");
        }
        if (!json.isNull("nid")) {
            // getString turns non-string values into text, so a numeric nid of 7 is stored as "7".
            this.nid = json.getString("nid");
        }
        if (!json.isNull("time")) {
            this.time = json.getString("time");
        }
        if (!json.isNull("context")) {
            this.context = json.getString("context");
        }
        return this;
    }

    /**
     * The setters store values without checks.
     */
    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
