/*
 * Keeps one shared instance that parses alarm-list JSON and appends each record's fields to seven
 * parallel lists, so index i in every list describes the same alarm. Both parseJson overloads
 * build a fresh ParseAlarmList, add its total to loadAlarmTotal and then fill the lists. Earlier
 * entries are never cleared, so repeated loads accumulate. The instance must come from
 * getAlarmListUtils, which creates the lists before first use.
 */
package com.tg.yj.shop.alarm;

import com.tg.yj.shop.utils.FfmpegJni;
import com.tg.yj.shop.utils.LogUtil;

import java.util.ArrayList;

public class AlarmListUtils {
    public static AlarmListUtils alarmListUtils = null;
    public ArrayList cid;
    public ArrayList context;
    private String endTime;
    public ArrayList flag;
    public ArrayList id;
    /**
     * Running sum of the totals reported by every successful parse; it is never reset between
     * loads.
     */
    private int loadAlarmTotal = 0;
    public ArrayList nid;
    private ParseAlarmList parseAlarmList;
    private String startTime;
    public ArrayList time;
    public ArrayList type;

    public static AlarmListUtils getAlarmListUtils() {
        if (alarmListUtils == null) {
            alarmListUtils = new AlarmListUtils();
            alarmListUtils.initLists();
        }
        return alarmListUtils;
    }

    private void initLists() {
        this.id = new ArrayList();
        this.nid = new ArrayList();
        this.cid = new ArrayList();
        this.time = new ArrayList();
        this.type = new ArrayList();
        this.context = new ArrayList();
        this.flag = new ArrayList();
    }

    /**
     * Needs a prior parse; until then parseAlarmList is null and this call fails.
     */
    public int getAlarmCount() {
        return this.parseAlarmList.getTotal();
    }

    public String getEndTime() {
        return this.endTime;
    }

    public int getLoadAlarmTotal() {
        return this.loadAlarmTotal;
    }

    /**
     * Returns a new empty result when nothing has been parsed, without storing it.
     */
    public ParseAlarmList getParseAlarmList() {
        return this.parseAlarmList == null ? new ParseAlarmList() : this.parseAlarmList;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void parseJson() {
        // The JSON is read from FfmpegJni's alarm content storage rather than taken as an
        // argument.
        String stored = FfmpegJni.getffmpegJni().getAlarmContentStorage();
        try {
            // Rebuilds the string by decoding its default-charset bytes as UTF-8.
            String json = new String(stored.getBytes(), "UTF-8");
            this.parseAlarmList = new ParseAlarmList();
            this.parseAlarmList.parseJson(json);
            // Any exception is swallowed. If parsing throws, the total and the lists stay
            // unchanged, though parseAlarmList has already been replaced.
            this.loadAlarmTotal += getAlarmCount();
            fillLists();
        } catch (Exception unused) {
        }
    }

    public void parseJson(String json) {
        LogUtil.i(json);
        try {
            String decoded = new String(json.getBytes(), "UTF-8");
            this.parseAlarmList = new ParseAlarmList();
            this.parseAlarmList.parseJson(decoded);
            this.loadAlarmTotal += getAlarmCount();
            fillLists();
        } catch (Exception unused) {
        }
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Loops up to the reported total, not the length of data. Example: total 3 appends three
     * entries to each of the seven lists. If data holds fewer records than total, get(i) throws,
     * the caller's catch swallows it, and the lists are left partly filled.
     */
    private void fillLists() {
        for (int i = 0; i < getAlarmCount(); i++) {
            this.id.add(((AlarmSchema) this.parseAlarmList.getData().get(i)).getId());
            this.nid.add(((AlarmSchema) this.parseAlarmList.getData().get(i)).getNid());
            this.cid.add(((AlarmSchema) this.parseAlarmList.getData().get(i)).getCid());
            this.time.add(((AlarmSchema) this.parseAlarmList.getData().get(i)).getTime());
            this.type.add(((AlarmSchema) this.parseAlarmList.getData().get(i)).getType());
            this.context.add(((AlarmSchema) this.parseAlarmList.getData().get(i)).getContext());
            this.flag.add(((AlarmSchema) this.parseAlarmList.getData().get(i)).getFlag());
        }
    }
}
