package com.qd.onlineschool;

import com.qd.onlineschool.helper.AppUpdateChecker;
import com.qd.onlineschool.helper.CountryCodePicker;
import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.LiveRoomLauncher;
import com.qd.onlineschool.helper.ServerTimeSync;
import com.qd.onlineschool.helper.UserSession;

/**
 * Robolectric's test Application (it takes Test + the manifest's Application name): each test is a new
 * process, so the app's singletons and the event bus start empty, as they do on a device; then App starts as it is.
 */
public class TestApp extends App implements org.robolectric.TestLifecycleApplication {
    @Override
    public void onCreate() {
        for (Class<?> singleton : new Class<?>[] {UserSession.class, ServerTimeSync.class, EnumRepository.class,
                CountryCodePicker.class, LearningRecordUploader.class, LiveRoomLauncher.class, AppUpdateChecker.class}) {
            try {
                java.lang.reflect.Field field = singleton.getDeclaredField("instance");
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        try {
            java.lang.reflect.Field bus = cn.droidlover.xdroidmvp.d.a_2.class.getDeclaredField("subscriptions");
            bus.setAccessible(true);
            ((java.util.List<?>) bus.get(cn.droidlover.xdroidmvp.d.a_2.a())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }

    @Override
    public void beforeTest(java.lang.reflect.Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(java.lang.reflect.Method method) {
        Harness.closeScreens();
    }
}
