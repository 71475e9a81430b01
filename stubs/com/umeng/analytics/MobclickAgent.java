// Stand-in for Umeng analytics: keeps the events and pages the app reports, in memory.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private static PageMode pageMode;
    private static final List<String> events = new ArrayList<>();
    private static final List<String> pages = new ArrayList<>();

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static PageMode getPageCollectionMode() {
        return pageMode;
    }

    public static synchronized void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static synchronized void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        events.add(eventId);
    }

    public static synchronized void onPageStart(String page) {
        pages.add("start:" + page);
    }

    public static synchronized void onPageEnd(String page) {
        pages.add("end:" + page);
    }

    /**
     * The event ids reported so far, oldest first.
     */
    public static synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    /**
     * The page starts and ends reported so far, as "start:name" and "end:name".
     */
    public static synchronized List<String> getPages() {
        return new ArrayList<>(pages);
    }
}
