/*
 * Wraps a single int image value passed in through the constructor.
 */
package com.qd.onlineschool.model;

public class DataBean {
    public int imageRes;

    public DataBean(int imageRes) {
        this.imageRes = imageRes;
    }
}
