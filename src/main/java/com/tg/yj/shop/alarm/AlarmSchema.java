package com.tg.yj.shop.alarm;

import com.tg.yj.shop.utils.ParseJson;
import com.tg.yj.shop.utils.ParseJsonException;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One alarm record parsed from a JSON object.
 */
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
    public AlarmSchema parseJson(JSONObject jSONObject) throws JSONException, ParseJsonException {
        // Null input is rejected rather than leaving an empty record.
        if (jSONObject == null) {
            throw new ParseJsonException("JSONObject is null");
        }
        // Absent or JSON null keys leave the field unchanged (null or 0). A present key of the
        // wrong type throws JSONException.
        if (!jSONObject.isNull("id")) {
            this.id = jSONObject.getString("id");
        }
        if (!jSONObject.isNull("cid")) {
            this.cid = jSONObject.getInt("cid");
        }
        if (!jSONObject.isNull("type")) {
            this.type = jSONObject.getInt("type");
        }
        if (!jSONObject.isNull("flag")) {
            this.flag = jSONObject.getInt("flag");
        }
        if (!jSONObject.isNull("nid")) {
            this.nid = jSONObject.getString("nid");
        }
        if (!jSONObject.isNull("time")) {
            this.time = jSONObject.getString("time");
        }
        if (!jSONObject.isNull("context")) {
            this.context = jSONObject.getString("context");
        }
        // Returns this so the call can be chained on a new instance.
        return this;
    }

    public void setCid(int i) {
        this.cid = i;
    }

    public void setContext(String str) {
        this.context = str;
    }

    public void setFlag(int i) {
        this.flag = i;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setNid(String str) {
        this.nid = str;
    }

    public void setTime(String str) {
        this.time = str;
    }

    public void setType(int i) {
        this.type = i;
    }
}
