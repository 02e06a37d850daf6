/*
 * Paged request extending BaseRequest for camera information: startIndex and limit pick the slice,
 * and loginHandle, nid and nidString go with it. The fields are package-visible and declared after
 * the accessors. nid as a long and nidString as text are set independently; neither is derived
 * from the other.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class GetCameraInfoRequest extends BaseRequest {
	public int getLoginHandle() {
        return loginHandle;
    }
	public void setLoginHandle(int loginHandle) {
        this.loginHandle = loginHandle;
    }
	public int getStartIndex() {
        return startIndex;
    }
    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }
    public int getLimit() {
        return limit;
    }
    public void setLimit(int limit) {
        this.limit = limit;
    }
    public String getNidString() {
        return nidString;
    }
    public void setNidString(String nidString) {
        this.nidString = nidString;
    }
    public long getNid() {
        return nid;
    }
    public void setNid(long nid) {
        this.nid = nid;
    }
    // 登陆句柄
	int loginHandle;		
	// 起始位置
	int startIndex;			
	// 查询个数
	int limit;				
	long nid;				
	String nidString;		

}
