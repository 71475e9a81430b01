/*
 * Turns an EnumBean into a selectable entry whose children are only its Type 2 sub-entries, kept
 * by name.
 */
package com.qd.onlineschool.model;

import java.util.ArrayList;
import java.util.List;

public class CourseSelectBean {
    public String name;
    public int id;
    public boolean isSelect;
    public List<Child> children;

    /**
     * enumBean.List must not be null, or the loop throws NullPointerException. With children of
     * Type 1, 2 and 2, two Child items are created, each with only name set.
     */
    public CourseSelectBean(EnumBean enumBean) {
        name = enumBean.Name;
        id = enumBean.Id;
        children = new ArrayList<>();
        for (EnumBean child : enumBean.List) {
            if (child.Type != 2) continue;
            Child c = new Child();
            c.name = child.Name;
            children.add(c);
        }
    }

    public static class Child {
        public String name;
        public String edit;
        public boolean isSelect;
    }
}
