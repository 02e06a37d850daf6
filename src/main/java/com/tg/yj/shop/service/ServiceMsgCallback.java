/*
 * Parses each JSON message the SDK delivers and routes it to the screen callback held by the
 * service's bridge. A zero errCode dispatches on msgType to the matching MainCallback or
 * LoginCallback method with the data payload. A non-zero errCode goes to the bridge's onError,
 * except for a few message types. MsgService's static login and refresh flags decide who receives
 * a login response, and each is reset when used.
 */
package com.tg.yj.shop.service;

import android.text.TextUtils;

import com.tg.yj.shop.utils.Constants;
import com.tg.yj.shop.utils.IPCListUtils;
import com.tg.yj.shop.utils.LogUtil;
import com.tongguan.yuanjian.family.Utils.TGClientSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ServiceMsgCallback implements TGClientSDK.MsgCallBack {

	final MsgService service;
	
	ServiceMsgCallback(MsgService service) {
		this.service = service;
	}
	
	public void onCallback(String message, int code) {
		
		try {
			LogUtil.i(message);
			
			// An empty or null message is dropped before parsing. Malformed JSON or a missing key
			// throws JSONException, which is caught at the end and only printed.
			if(TextUtils.isEmpty(message))
				return;
			JSONObject res = new JSONObject(message);
			 
			int errorID = res.getInt("errCode");
			LogUtil.i("aaaaaaaaa errCode " + errorID);
			if (errorID == 0) {
				int msgType = res.getInt("msgType");
				
				LogUtil.i("aaaaaaaaa msgType " + msgType);
				switch (msgType) {
					case Constants.PROTOCOL_ALARM_NOTIFY_RES: {
						
						JSONObject json = res.getJSONObject("data");
						// Each success case drops the result when the current callback does not
						// implement MainCallback, since the getter then returns null.
						if(service.msgBridge.getExistingMainCallback() != null ){
							
							service.msgBridge.getExistingMainCallback().onQueryAlarmRecordsSuccess(json);
						}
						break;
	                }
					case Constants.PROTOCOL_GET_SNAPSHOTTASKLIST_RES: {
						
						LogUtil.i("aaaaaaaaa PROTOCOL_GET_SNAPSHOTTASKLIST_RES");
						JSONObject json = res.getJSONObject("data");
						if(service.msgBridge.getExistingMainCallback() != null){
							
							service.msgBridge.getExistingMainCallback().onGetSnapshotTaskList(json);
						}
						break;
	                }
					case Constants.PROTOCOL_GET_PICTURELIST_RES: {

						LogUtil.i("aaaaaaaaa PROTOCOL_GET_PICTURELIST_RES");
						JSONObject json = res.getJSONObject("data");
						if(service.msgBridge.getExistingMainCallback() != null) {

							service.msgBridge.getExistingMainCallback().onGetSnapshotFileList(json);
						}
						break;
	                }
					case Constants.PROTOCOL_REAL_STREAM_RES: {

						JSONObject json = res.getJSONObject("data");
						if(service.msgBridge.getExistingMainCallback() != null){

							service.msgBridge.getExistingMainCallback().onStartRealPlaySuccess(json);
						}
						break;
	                }
					case Constants.PROTOCOL_GET_CAMRERA_INFO_RES: {

						JSONObject json = res.getJSONObject("data");
						if(service.msgBridge.getExistingMainCallback() != null){

							service.msgBridge.getExistingMainCallback().onGetCameraInfo(json);
						}
						break;
	                }
					case Constants.PROTOCOL_CLOUDS_RES: {

						JSONObject json = res.getJSONObject("data");
						if(service.msgBridge.getExistingMainCallback() != null){

							service.msgBridge.getExistingMainCallback().onCloudStorageQuery(json);
						}
						break;
					}
					// login result, also used to refresh the device list
					case Constants.PROTOCOL_LOGIN_RES: {
						// Here data is an array and only its first element is used. An empty array
						// throws JSONException after the flag has been cleared.
						JSONArray dataBody  = res.getJSONArray("data");
						// Each flag is cleared before its callback runs, so one response serves at
						// most one refresh and one login. A single message can serve both.
						if(MsgService.isRefresh){
						 	MsgService.isRefresh = false;
						 	if(service.msgBridge.getExistingMainCallback()!= null){
								// The device list is re-parsed from the nested JSON object before
								// onRefreshDeviceList fires.
								IPCListUtils.parseLoginJson(dataBody.getJSONObject(0).getJSONObject
										("JSON"));
						 		service.msgBridge.getExistingMainCallback().onRefreshDeviceList();
							}
						}

						if(MsgService.isUserLogin){
							MsgService.isUserLogin = false;
							if(service.msgBridge.getExistingLoginCallback() != null){
								service.	msgBridge.getExistingLoginCallback().onLoginSuccess(dataBody.getJSONObject(0));
							}
						}
						break;
	                }
				}
			} else {
				// For a non-zero errCode, a failed login is reported only while a user login is
				// pending, and the flag is cleared. Other types go to onError, except reconnect
				// responses and type 8223, which are silently dropped.
				if(service.msgBridge!=null){
					
					int msgType = res.getInt("msgType");
					
					if(msgType == Constants.PROTOCOL_LOGIN_RES){
						
						if(MsgService.isUserLogin){
							
							MsgService.isUserLogin = false;
							service.msgBridge.onError(errorID);
						}
					}else if(msgType != Constants.PROTOCOL_RECONNECT_RES &&
							msgType != 8223){
						
						service.msgBridge.onError(errorID);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
