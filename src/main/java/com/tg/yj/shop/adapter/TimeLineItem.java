/*
 * Holds one file record with an id, name, size, URL and time string. All are plain values set and
 * read through accessors, with no parsing or checks.
 */
package com.tg.yj.shop.adapter;

public class TimeLineItem {
	
	private int fileid;
	private String filename;
	/**
	 * Stored as an int, so values above Integer.MAX_VALUE cannot be represented.
	 */
	private int filesize;
	private String fileurl;
	private String filetime;
	
	public int getFileid() {
		return fileid;
	}
	public String getFilename() {
		return filename;
	}
	
	public int getFilesize() {
		return filesize;
	}
	
	public String getFiletime() {
		return filetime;
	}
	
	public String getFileurl() {
		return fileurl;
	}
	
	public void setFileid(int fileid) {
		this.fileid = fileid;
	}
	
	public void setFilename(String filename) {
		this.filename = filename;
	}
	
	public void setFilesize(int filesize) {
		this.filesize = filesize;
	}
	
	public void setFiletime(String filetime) {
		this.filetime = filetime;
	}
	
	public void setFileurl(String fileurl) {
		this.fileurl = fileurl;
	}
	
	
}
