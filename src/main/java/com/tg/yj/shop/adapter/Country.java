/*
 * Holds a country's code, name and sortLetters strings. Each starts null, and the setters store
 * values as given, without checks.
 */
package com.tg.yj.shop.adapter;

public class Country
{
    private String code;
    private String name;
    private String sortLetters;

    public String getCode()
    {
        return code;
    }

    public String getName()
    {
        return name;
    }

    public String getSortLetters()
    {
        return sortLetters;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setSortLetters(String sortLetters)
    {
        this.sortLetters = sortLetters;
    }

}
