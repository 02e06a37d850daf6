/*
 * Holds the request type codes that IPCManager switches on, plus the hosts, ports and other fixed
 * values its requests use. The codes 0 to 5 must stay distinct, since each selects one case of
 * that switch.
 */
package com.tg.yj.shop.ipc;

public class IPCConstants {
	public static final int IPC_WIFI_INFO = 0;
	public static final int IPC_IILEGAL = 1;
	public static final int IPC_REGISTER = 2;
	public static final int IPC_LOGIN = 3;
	public static final int ALARM_LIST = 4;
	public static final int ALARM_STATUS = 5;
	
	public static final int WAIT_SECOND = 5;
	public static final int NOTIFACTIONNUMBER = 1;
	
	public static final int IPC_PORT = 11609;
	public static final int IPC_SERVICE_PORT = 21858;
	public static final int ALARM_SERVICE_PORT = 3525;
	public static final String ALARM_SERVICE_IP = "203.0.113.10";
	public static final String IPC_IP_ADDR = "192.168.1.1";
	public static final String IPC_SERVICE_IP = "192.168.1.176";
	
	public static final String WIFI_PASSWORD = "12345678";

	public static final String INVADE_CONTEXT = "invade_context";
	public static final String INVADE_TITLE = "invade_title";
}
