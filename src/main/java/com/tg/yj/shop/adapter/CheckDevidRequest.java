package com.tg.yj.shop.adapter;

/**
 * Request to check a device id; checkFrom records where the check was started.
 */
public class CheckDevidRequest extends BaseRequest
{
	private String devid;
	/**
	 * checkFrom defaults to 0 when not set.
	 */
	private int checkFrom;

	/**
	 * @return the checkFrom
	 */
	public int getCheckFrom()
	{
		return checkFrom;
	}

	/**
	 * @param checkFrom the checkFrom to set
	 */
	public void setCheckFrom(int checkFrom)
	{
		this.checkFrom = checkFrom;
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
	
}
