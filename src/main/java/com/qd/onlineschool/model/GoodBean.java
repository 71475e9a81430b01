package com.qd.onlineschool.model;

/**
 * Describes a redeemable good with its cover, content, money text, status, conversion price,
 * remaining amount and count.
 */
public class GoodBean {

    public String Id;
    public String Title;
    public String CoverImg;
    public String ContentText;
    public String Money;
    public int Type;
    public String Content;
    public int Status;
    public int ConversionPrice;
    public int Extant;
    public int Count;
}
