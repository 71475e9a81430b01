package com.qd.onlineschool.model;

import i.c.b.a_2;

/**
 * Pairs a code with a display name; getPickerViewText returns the name cn.
 */
public class CountryCodeBean implements a_2 {

    public String code;
    public String cn;

    @Override
    public String getPickerViewText() {
        return cn;
    }
}
