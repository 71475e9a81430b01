package com.qd.onlineschool.model;

import i.c.b.a_2;

import java.util.List;

/**
 * Forms a three-level tree: a named entry holds CityBean items, and each CityBean holds a name and
 * a list of area strings. getPickerViewText returns the top-level name.
 */
public class JsonBean implements a_2 {

    private String name;
    private List<CityBean> city;

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getCityList.
     */
    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Second level of the tree, with its own name and the list of area strings below it.
     */
    public static class CityBean {

        private String name;
        private List<String> area;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
