/*
 * Carries the five values of one feedback submission; FamilyManager's feedback task reads them in
 * declaration order and passes them to sendFeedbackReq.
 */
package com.tg.yj.shop.adapter;

public class FeedBackRequest extends BaseRequest {
    /**
     * The user id is an int here. The other fields are Strings, passed on without parsing or
     * checks, and null if never set.
     */
    private int userid;
    private String time;
    private String softversion;
    private String backtype;
    private String content;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSoftversion() {
        return softversion;
    }

    public void setSoftversion(String softversion) {
        this.softversion = softversion;
    }

    public String getBacktype() {
        return backtype;
    }

    public void setBacktype(String backtype) {
        this.backtype = backtype;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
