package com.tg.yj.shop.adapter;

import java.io.Serializable;

/**
 * Base of requests; every request carries this handle.
 */
public class BaseRequest implements Serializable
{
	/**
	 * The handle defaults to 0 until set.
	 */
	private long handle;

	/**
	 * @return the handle
	 */
	public long getHandle()
	{
		return handle;
	}

	/**
	 * @param handle the handle to set
	 */
	public void setHandle(long handle)
	{
		this.handle = handle;
	}
	
}
