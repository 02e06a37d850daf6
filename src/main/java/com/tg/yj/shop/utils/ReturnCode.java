/*
 * Named result codes. 0 is success; the negatives are login, server, device-binding and network
 * failures; the positives 890, 891 and 893 cover a stopped account, an account in arrears and a
 * version update.
 */
package com.tg.yj.shop.utils;

/**
 * SAME_USENAME (-8) and EQUALLY_USENAME (-1793) carry the same meaning under different values, so
 * a test against one does not match the other.
 */
public class ReturnCode {

	/** 成功 */
	public static final int SUCCESS = 0;
	/** 解密失败 */
	public static final int DECIPHERING_FAIL = -2;
	/** 登录失败 */
	public static final int LOGIN_FAIL = -3;
	/** TCS上加载失败 */
	public static final int TCS_LOAD = -4;
	/** 用户到期 */
	public static final int USER_EXPIRE = -5;
	/** ES服务器上查询不到与用户对应的设备 */
	public static final int ES_NOT_EXIST = -7;
	/** 相同的用户名 */
	public static final int SAME_USENAME = -8;
	/** ES服务器未认证 */
	public static final int ES_NOT_AUTHORIZE = -99;
	
	/** 设备绑定错误 */
	public static final int IPC_IDENTIFY_BINDCAM_ERROR = -307;
	/** 用户已存在 */
	public static final int IPC_IDENTIFY_USER_EXISTS = -301;
	/** 非法设备 */
	public static final int IPC_IDENTIFY_ILLEGAL_DEV = -302;
	/** 设备未激活 */
	public static final int IPC_IDENTIFY_DEV_NOT_ACTIVATED = -303;
	/** 设备已绑定 */
	public static final int IPC_IDENTIFY_BINDCAM_ALREADY = -305;
	/** 报警服务器不在线 */
	public static final int ALARM_SERVER_OFFLINE = -231;
	/** 网络错误 */
	public static final int NETWORK_ERROR = -233;
	/** 登录用户数量限制 */
	public static final int LOGIN_USER_NUMBER_LIMIT = -219;
	/** 相同的用户名 */
	public static final int EQUALLY_USENAME = -1793;
	/**Tcp解密失败**/
	public static final int DECRYPT_FAIL=-116;
	
	/**账号停权**/
	public static final int ACCOUNT_STOP=890;
	
	/**账号欠费**/
	public static final int FEE_ACCOUNT=891;
	/**版本更新**/
	public static final int VERSION_UPDATE=893;
	
	/**账号或密码错误**/
	public static final int USERNAME_ERROR = -513;
}
