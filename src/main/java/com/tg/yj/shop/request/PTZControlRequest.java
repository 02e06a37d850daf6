/*
 * Request extending BaseRequest for a pan-tilt-zoom command on one channel: nodeId and chnId pick
 * the device, loginHandle the session, and cmd holds a command code. setCmd accepts any int and
 * doesn't check it against the PTZCMD constants.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class PTZControlRequest extends BaseRequest {
	private long nodeId;
	private int chnId;
	private int cmd;
	private int loginHandle;
	/**
	 * Codes fall in ranges: 2 to 7 for the PWRON group, 11 to 16 for zoom, focus and iris, 21 to
	 * 29 for tilt, pan, diagonal and auto moves, and 30 to 32 for preset and sequence commands. As
	 * compile-time constants, they can be read as PTZControlRequest.PTZCMD.ZOOM_IN without an
	 * instance.
	 */
	public class PTZCMD {
		public static final int LIGHT_PWRON = 2;
		public static final int WIPER_PWRON = 3;
		public static final int FAN_PWRON = 4;
		public static final int HEATER_PWRON = 5;
		public static final int AUX_PWRON1 = 6;
		public static final int AUX_PWRON2 = 7;

		public static final int ZOOM_IN = 11;
		public static final int ZOOM_OUT = 12;
		public static final int FOCUS_NEAR = 13;
		public static final int FOCUS_FAR = 14;
		public static final int IRIS_OPEN = 15;
		public static final int IRIS_CLOSE = 16;

		public static final int TILT_UP = 21;
		public static final int TILT_DOWN = 22;
		public static final int PAN_LEFT = 23;
		public static final int PAN_RIGHT = 24;
		public static final int UP_LEFT = 25;
		public static final int UP_RIGHT = 26;
		public static final int DOWN_LEFT = 27;
		public static final int DOWN_RIGHT = 28;
		public static final int PAN_AUTO = 29;

		public static final int GOTO_PRESET = 30;
		public static final int RUN_SEQ = 31;
		public static final int STOP_SEQ = 32;

	}
	public int getChnId() {
		return chnId;
	}
	public int getCmd() {
		return cmd;
	}
	public int getLoginHandle() {
		return loginHandle;
	}
	public long getNodeId() {
		return nodeId;
	}
	public void setChnId(int chnId) {
		this.chnId = chnId;
	}
	public void setCmd(int cmd) {
		this.cmd = cmd;
	}
	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}
	public void setNodeId(long nodeId) {
		this.nodeId = nodeId;
	}

}
