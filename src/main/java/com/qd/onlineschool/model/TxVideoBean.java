/*
 * Holds two public string fields, AppId and Sign, and has no behaviour.
 */
package com.qd.onlineschool.model;

public class TxVideoBean {

    public String AppId;
    public String Sign;
}
