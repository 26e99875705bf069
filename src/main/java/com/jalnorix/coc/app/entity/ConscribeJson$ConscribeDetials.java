package com.jalnorix.coc.app.entity;

/**
 * type and frequency default to the string "0", not null.
 */
public class ConscribeJson$ConscribeDetials
{
    public int userId;
    public String name;
    public String type = "0";
    public int cupCount = 0;
    public String frequency = "0";
    public int icon;
}
