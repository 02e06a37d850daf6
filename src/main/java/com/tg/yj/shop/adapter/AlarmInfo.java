/*
 * Holds one alarm entry: string ids, title and time, int cid and type, and three flags for read,
 * checked and expanded. A list can toggle these flags without touching the other data. Fields
 * start as null, 0 or false until set.
 */
package com.tg.yj.shop.adapter;

public class AlarmInfo
{
  private String id;
  private String nid;
  private String title;
  private String time;
  private int cid;
  /**
   * Stored as a raw int; no range is checked here.
   */
  private int type;
  private boolean read;
  private boolean check;//选中状态
  private boolean expand;//是否被点开
  
  public int getCid()
  {
    return cid;
  }
  public String getId()
  {
    return id;
  }
  public String getNid()
  {
    return nid;
  }
  public String getTime()
  {
    return time;
  }
  public String getTitle()
  {
    return title;
  }
  public int getType()
  {
    return type;
  }
  public boolean isCheck()
  {
    return check;
  }
  public boolean isExpand()
  {
    return expand;
  }
  
  public boolean isRead()
  {
    return read;
  }
  public void setCheck(boolean check)
  {
    this.check = check;
  }
  
  public void setCid(int cid)
  {
    this.cid = cid;
  }
  public void setExpand(boolean expand)
  {
    this.expand = expand;
  }
  public void setId(String id)
  {
    this.id = id;
  }
  public void setNid(String nid)
  {
    this.nid = nid;
  }
  public void setRead(boolean read)
  {
    this.read = read;
  }
  public void setTime(String time)
  {
    this.time = time;
  }
  public void setTitle(String title)
  {
    this.title = title;
  }
  public void setType(int type)
  {
    this.type = type;
  }
  
}
