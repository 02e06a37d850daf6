/*
 * Request bean carrying camname, cid, nid and userName. The getters and setters do no checks, so
 * any value, null included, is stored and returned exactly as given.
 */
package com.tg.yj.shop.adapter;

public class RenameCamNameRequest extends BaseRequest {
    private String camname;
    private int cid;
    private String nid;
    private String userName;

    public String getCamname() {
        return this.camname;
    }

    public int getCid() {
        return this.cid;
    }

    public String getNid() {
        return this.nid;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setCamname(String str) {
        this.camname = str;
    }

    public void setCid(int i) {
        this.cid = i;
    }

    public void setNid(String str) {
        this.nid = str;
    }

    public void setUserName(String str) {
        this.userName = str;
    }
}
