/*
 * Pairs a Bitmap with a checked flag, a last-modified time and a path, all as plain mutable
 * properties.
 */
package com.tg.yj.shop.adapter;

import android.graphics.Bitmap;

public class ImageInfo {
    private  Bitmap image;
    /**
     * Starts false and changes only through setCheck.
     */
    private boolean check;
    /**
     * A long that stays 0 until setLastModifyTime is called.
     */
    private long lastModifyTime;
    private String path;

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
