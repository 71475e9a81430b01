package com.qd.onlineschool.model;

/**
 * Describes a version entry with title, content, a double Version, a type and an API URL.
 */
public class VersionBean {

    public String Title;
    public String Content;
    public double Version;
    public int Type;
    public String ApiUrl;
}
