/*
 * Gathers what a stream playback needs in one object: the Activity and the views it draws into or
 * updates, a login handle and file id, and the stream selectors also found in InitStreamRequest.
 * It only stores and returns values. Because it holds strong references to the Activity and views,
 * they stay reachable for as long as this object does.
 */
package com.tg.yj.shop.adapter;

import android.app.Activity;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.utils.ImageControl;

public class InitStreamParams {
    private ImageControl imageControl;
    /**
     * An int handle that is 0 until set; nothing here checks it.
     */
    private int loginHandle;
    private int fileId;
    private Activity activity;
    private TextView loadText;
    private TextView textview;
    /**
     * Matches a field of the same name and type in InitStreamRequest; nothing in this class copies
     * values between the two.
     */
    private int whatStream;
    /**
     * Named userid here but userName in InitStreamRequest; both are Strings.
     */
    private String userid;
    private String nid;
    private int cid;
    private int type;
    /**
     * Start and end times are kept as Strings with no parsing or ordering check, so an end before
     * a start is stored as given.
     */
    private String starttime;
    private String endtime;
    /**
     * Stored and returned as is; null until setSurface is called.
     */
    private SurfaceView surface;
    /**
     * Loading indicator view.
     */
    private ImageView loading;

    public ImageControl getImageControl() {
        return imageControl;
    }

    public void setImageControl(ImageControl imageControl) {
        this.imageControl = imageControl;
    }

    public int getLoginHandle() {
        return loginHandle;
    }

    public void setLoginHandle(int loginHandle) {
        this.loginHandle = loginHandle;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public TextView getLoadText() {
        return loadText;
    }

    public void setLoadText(TextView loadText) {
        this.loadText = loadText;
    }

    public TextView getTextview() {
        return textview;
    }

    public void setTextview(TextView textview) {
        this.textview = textview;
    }

    public int getWhatStream() {
        return whatStream;
    }

    public void setWhatStream(int whatStream) {
        this.whatStream = whatStream;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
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

    public SurfaceView getSurface() {
        return surface;
    }

    public void setSurface(SurfaceView surface) {
        this.surface = surface;
    }

    public ImageView getLoading() {
        return loading;
    }

    public void setLoading(ImageView loading) {
        this.loading = loading;
    }
}
