/*
 * Plain data holder pairing a name with a list of entries, each holding a name, an int icon and an
 * id.
 */
package com.qd.onlineschool.model;

import java.util.List;

public class TestBean {
    public String name;

    public List<TestListBean> beans;

    public static class TestListBean {
        public String name;
        public int icon;
        public int id;
    }
}
