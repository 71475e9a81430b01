/*
 * Replaces each tab of a TabLayout with an inflated tab_text view and shows the selected tab in
 * bold at a larger size. setupTabs sets the context field for createTabView and inflates one view
 * per tab with the matching title. It then clears the field, styles the currently selected tab,
 * and registers a listener that restyles tabs as the selection changes.
 */
package com.qd.onlineschool.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.qd.onlineschool.R;

import java.util.List;

public class TabLayoutStyler {
    /**
     * This is the context of the setupTabs call in progress, which is used to inflate the tab
     * views.
     */
    private Context context;
    private static TabLayoutStyler instance;

    public static synchronized TabLayoutStyler getInstance() {
        if (instance == null) {
            instance = new TabLayoutStyler();
        }
        return instance;
    }

    private View createTabView(String text) {
        // Reads the context field, so it only works while setupTabs is filling the tabs.
        View tabView = LayoutInflater.from(context).inflate(R.layout.tab_text, null);
        TextView textView = tabView.findViewById(R.id.text);
        textView.setText(text);
        return tabView;
    }

    /**
     * Expects a custom view from createTabView, since it looks up R.id.text inside it; text sizes
     * are read in pixels from the two tab_text_size dimensions.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (isSelected) {
            View customView = tab.getCustomView();
            TextView textView = customView.findViewById(R.id.text);

            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    customView.getContext().getResources().getDimensionPixelOffset(R.dimen.tab_text_size_selected));
            // The label is set from tab.getText(), not from the titles given to setupTabs, so
            // after a style change the view shows the tab's own text.
            textView.setText(tab.getText());
        } else {
            View customView = tab.getCustomView();
            TextView textView = customView.findViewById(R.id.text);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    customView.getContext().getResources().getDimensionPixelOffset(R.dimen.tab_text_size_normal));
            textView.setText(tab.getText());
        }
    }

    public void setupTabs(Context context, TabLayout tabLayout, List<String> tabTitles) {
        this.context = context;

        // 为每个Tab设置自定义视图
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(tabTitles.get(i)));
            }
        }
        this.context = null;

        // The listener only reacts to later changes, so the tab selected at setup is styled here;
        // the other tabs keep tab_text's default look until they are first unselected.
        updateTabStyle(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()), true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            // Reselection needs no change because the tab already has the selected style.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
