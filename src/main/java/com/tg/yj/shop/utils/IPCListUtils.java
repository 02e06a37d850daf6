package com.tg.yj.shop.utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;

import com.tg.yj.shop.adapter.CameraInfo;

/**
 * Holds the account's camera list, built from the device list that comes with the login reply:
 * {"devices":[{"id", "cid", "name", "online", "open", "cloud", "ptz"}]}, flags as 0 or 1. The
 * platform's replies arrive on its own thread, so a new list replaces the old one whole; screens
 * showing the old one take the new one when told the list was refreshed.
 */
public class IPCListUtils {
	/**
	 * volatile, so a list set on the platform's thread is seen by the UI thread. The list is
	 * replaced, never changed in place here.
	 */
	private static volatile ArrayList<CameraInfo> cameraList = new ArrayList<CameraInfo>();

	/**
	 * A missing key or wrong type throws before setIPCList, so a bad reply leaves the old list in
	 * place.
	 */
	public static void parseLoginJson(JSONObject json) throws JSONException {
		JSONArray devices = json.getJSONArray("devices");
		Context context = TgApplication.getContext();
		String folder = ToolUtils.getSDPath(context) + ToolUtils.getUserFilePath(context, false);
		ArrayList<CameraInfo> list = new ArrayList<CameraInfo>();
		for (int i = 0; i < devices.length(); i++) {
			JSONObject device = devices.getJSONObject(i);
			CameraInfo info = new CameraInfo();
			info.setId(device.getLong("id"));
			info.setCid(device.getInt("cid"));
			info.setName(device.getString("name"));
			info.setOnline(device.getInt("online") == 1);
			info.setOpen(device.getInt("open") == 1);
			info.setCloudStorageOpen(device.getInt("cloud") == 1);
			info.setSupportCloud(device.getInt("ptz") == 1);
			// The thumbnail is named by device id; for example, id 12 gives folder/12.jpg.
			info.setThumbnailPath(folder + "/" + info.getId() + ".jpg");
			list.add(info);
		}
		setIPCList(list);
	}

	public static ArrayList<CameraInfo> getCameraList() {
		return cameraList;
	}

	public static void setIPCList(ArrayList<CameraInfo> list) {
		// Copied, so later changes to the caller's list do not reach the held one.
		cameraList = new ArrayList<CameraInfo>(list);
	}

	public static void destroy() {
		cameraList = new ArrayList<CameraInfo>();
	}

	/**
	 * id is compared with the decimal text of the long id; a null id never matches.
	 */
	public static CameraInfo getCameraInfoById(String id, int cid) {
		for (CameraInfo info : cameraList) {
			if (String.valueOf(info.getId()).equals(id) && info.getCid() == cid) {
				return info;
			}
		}
		return null;
	}
}
