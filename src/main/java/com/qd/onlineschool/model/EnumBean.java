package com.qd.onlineschool.model;

import java.util.List;

/**
 * Describes an enumeration entry that can nest child entries in List, forming a tree; toString
 * returns Name, so string conversion shows only the name.
 */
public class EnumBean {

    public int Id;
    public int Type;
    public int PId;
    public String Value;
    public String Code;
    public String Name;
    public int Sort;
    public String Remark;
    public boolean isSelected;
    public List<EnumBean> List;
    public int mType;

    @Override
    public String toString() {
        return Name;
    }
}
