/*
 * Holds one cloud video record: start and end time as strings, and size, type and id as ints. The
 * setters store values without checks, so nothing here ensures the end is after the start.
 */
package com.tg.yj.shop.adapter;

public class CloudVideoInfo
{
	private String startTime; // 开始时间
	private String endTime; // 结束时间
	private int size;
	private int type;
	private int id;

	public String getEndTime()
	{
		return endTime;
	}

	public int getId()
	{
		return id;
	}

	public int getSize()
	{
		return size;
	}

	public String getStartTime()
	{
		return startTime;
	}

	public int getType()
	{
		return type;
	}

	public void setEndTime(String endTime)
	{
		this.endTime = endTime;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setSize(int size)
	{
		this.size = size;
	}

	public void setStartTime(String startTime)
	{
		this.startTime = startTime;
	}

	public void setType(int type)
	{
		this.type = type;
	}

}
