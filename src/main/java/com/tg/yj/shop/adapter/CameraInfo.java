/*
 * Parcelable value object for one camera, filled through setters and passed between screens as a
 * parcel. writeToParcel and the parcel constructor must keep the same field order: id, cid, name,
 * thumbnail path, then the four flags packed into one boolean array.
 */
package com.tg.yj.shop.adapter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One camera of the account: the platform's device id and channel, its name, its state flags and
 * the file its last frame is saved to.
 */
public class CameraInfo implements Parcelable {
	/**
	 * Android looks up the creator by this name when unparcelling, so it must stay public, static,
	 * final and named CREATOR.
	 */
	public static final Parcelable.Creator CREATOR = new CameraInfoCreator();

	private long id;
	private int cid;
	private String name;
	private String thumbnailPath;
	private boolean online;
	private boolean open;
	private boolean cloudStorageOpen;
	private boolean supportCloud;

	public CameraInfo() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; a field added to one must
	 * be added to the other at the same place.
	 */
	CameraInfo(Parcel parcel) {
		id = parcel.readLong();
		cid = parcel.readInt();
		name = parcel.readString();
		thumbnailPath = parcel.readString();
		// The array length must equal the four flags written, because Parcel.readBooleanArray
		// throws when the lengths differ.
		boolean[] flags = new boolean[4];
		parcel.readBooleanArray(flags);
		online = flags[0];
		open = flags[1];
		cloudStorageOpen = flags[2];
		supportCloud = flags[3];
	}

	@Override
	public int describeContents() {
		// Zero because the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeInt(cid);
		dest.writeString(name);
		dest.writeString(thumbnailPath);
		dest.writeBooleanArray(new boolean[] { online, open, cloudStorageOpen, supportCloud });
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public boolean isCloudStorageOpen() {
		return cloudStorageOpen;
	}

	public void setCloudStorageOpen(boolean cloudStorageOpen) {
		this.cloudStorageOpen = cloudStorageOpen;
	}

	public boolean isSupportCloud() {
		return supportCloud;
	}

	public void setSupportCloud(boolean supportCloud) {
		this.supportCloud = supportCloud;
	}
}
