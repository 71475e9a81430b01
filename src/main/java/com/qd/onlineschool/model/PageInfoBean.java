package com.qd.onlineschool.model;

import java.io.Serializable;

/**
 * Describes a page content item with its jump URL, image string, sort order, content type and
 * title; Remark is typed Object, so it takes whatever value is stored.
 */
public class PageInfoBean implements Serializable {

    public int Id;
    public String JumpUrl;
    public String ImageArrays;
    public int Sort;
    public int ContentType;
    public String MoreFieldsValue;
    public Object Remark;
    public int PageInfoTypeId;
    public String Title;
}
