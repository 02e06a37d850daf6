/*
 * Holds a file's path, name and last-modified time as plain mutable properties with no checks.
 */
package com.tg.yj.shop.adapter;

public class FileInfo {
    private String path;
    private String name;
    /**
     * A long that stays 0 until setLastModified is called.
     */
    private long lastModified;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
