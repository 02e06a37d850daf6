/*
 * Holds one video entry: camera and title text, a time string, a thumbnail Bitmap, a file path and
 * a selection flag. Values are stored as given, and the flag is reached through getIsChecked and
 * setIsChecked.
 */
package com.tg.yj.shop.adapter;

import android.graphics.Bitmap;

public class VideoInfo {
	private String camera;
	private String title;
	private String time;
	/**
	 * Holds a reference to the Bitmap passed to setThumbnail.
	 */
	private Bitmap thumbnail;
	private boolean isChecked;
	private String path;

	public String getCamera() {
		return camera;
	}

	public boolean getIsChecked() {
		return isChecked;
	}

	public String getPath() {
		return path;
	}

	public Bitmap getThumbnail() {
		return thumbnail;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public void setCamera(String camera) {
		this.camera = camera;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setThumbnail(Bitmap thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
