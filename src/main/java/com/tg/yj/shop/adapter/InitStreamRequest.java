/*
 * Holds the eight values that FamilyManager's play task passes to InitStream, in the order they
 * are declared here.
 */
package com.tg.yj.shop.adapter;

public class InitStreamRequest extends BaseRequest {
    private int whatStream;
    /**
     * An int rather than a boolean, passed straight through as InitStream's second argument.
     */
    private int isNeedSmooth;
    private String userName;
    private String nid;
    /**
     * cid and type are ints that default to 0 if never set; nothing here limits their range.
     */
    private int cid;
    private int type;
    /**
     * Times stay Strings and are passed on unparsed; null if never set.
     */
    private String starttime;
    private String endtime;

    public int getWhatStream() {
        return whatStream;
    }

    public void setWhatStream(int whatStream) {
        this.whatStream = whatStream;
    }

    public int getIsNeedSmooth() {
        return isNeedSmooth;
    }

    public void setIsNeedSmooth(int isNeedSmooth) {
        this.isNeedSmooth = isNeedSmooth;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
