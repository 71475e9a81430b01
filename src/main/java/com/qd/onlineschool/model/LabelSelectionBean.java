/*
 * Groups a title with a list of EnumBean labels to show, and sets each label's isSelected flag
 * when built. One constructor clears every flag; the other selects by Id.
 */
package com.qd.onlineschool.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LabelSelectionBean {
    public String title;
    public List<EnumBean> labelSelections;

    public boolean isShow;

    /**
     * The list is copied into a new ArrayList, but its elements are the same EnumBean objects, so
     * resetting isSelected also changes them in the caller's list and in any other bean built from
     * it.
     */
    public LabelSelectionBean( String title, List<EnumBean> labelSelections) {
        this.title = title;
        this.labelSelections = new ArrayList<>();
        this.labelSelections.addAll(labelSelections);
        isShow=true;

        //全部为未选择
        Iterator<EnumBean> iterator = labelSelections.iterator();
        while (iterator.hasNext()) {
            iterator.next().isSelected=false;
        }
    }

    /**
     * With Ids 3, 5, 7 and selectedId 5, only the middle item ends up selected. If no Id matches,
     * all end up unselected, and if several items share the Id, all of them are selected.
     */
    public LabelSelectionBean(String title, List<EnumBean> labelSelections,int selectedId) {
        this.title = title;
        this.labelSelections = new ArrayList<>();
        this.labelSelections.addAll(labelSelections);
        isShow=true;

        //仅选中Id与selectedId相同的项
        for (EnumBean enumBean:labelSelections) {
            if(enumBean.Id==selectedId)
                enumBean.isSelected=true;
            else
                enumBean.isSelected=false;
        }
    }
}
