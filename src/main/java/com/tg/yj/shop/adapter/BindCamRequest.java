package com.tg.yj.shop.adapter;

/**
 * Request to bind a camera by device id to a user under a display name.
 */
public class BindCamRequest extends BaseRequest
{
	private String camname;
	private String devid;
	/**
	 * userid is an int and defaults to 0 when not set.
	 */
	private int userid;
	
	/**
	 * @return the camname
	 */
	public String getCamname()
	{
		return camname;
	}
	/**
	 * @param camname the camname to set
	 */
	public void setCamname(String camname)
	{
		this.camname = camname;
	}
	/**
	 * @return the devid
	 */
	public String getDevid()
	{
		return devid;
	}
	/**
	 * @param devid the devid to set
	 */
	public void setDevid(String devid)
	{
		this.devid = devid;
	}
	/**
	 * @return the userid
	 */
	public int getUserid()
	{
		return userid;
	}
	/**
	 * @param userid the userid to set
	 */
	public void setUserid(int userid)
	{
		this.userid = userid;
	}
	
}
