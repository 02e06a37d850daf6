/*
 * Carries the connection details for a TCS request; FamilyManager's TCS case reads ipAddr,
 * isHostName, port, userName, passWord and version from it.
 */
package com.tg.yj.shop.adapter;

public class GetIPCTcsRequest extends BaseRequest {
    private String ipAddr;
    /**
     * An int rather than a boolean, passed unchanged as the second argument of getIPCTcsReq.
     */
    private int isHostName;
    private String passWord;
    private String userName;
    /**
     * Defaults to 0 if never set; nothing here checks its range before it is sent.
     */
    private int port;
    private String version;

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public int getIsHostName() {
        return isHostName;
    }

    public void setIsHostName(int isHostName) {
        this.isHostName = isHostName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
