/*
 * Is the application object: on creation it records itself as the shared instance, reads the
 * installed version name and derives AppConfig.moreUrl from the server address.
 */
package com.lanrelor.resource;

import android.app.Application;
import android.content.pm.PackageManager;

import zj.health.patient.activitys.HomeActivity;

/**
 * The application: holds the login state and the installed version name.
 */
public class AppContext extends Application {

    public static boolean isLogin = false;
    public static String versionName;

    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so AppConfig.getSharedString can reach the instance from here on.
        instance = this;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found leaves an empty name rather than null.
            versionName = "";
        }
        AppConfig.moreUrl = AppConfig.getInstance(this).getApiUrl() + "more";
    }

    public Class<?> getHomeActivity() {
        return HomeActivity.class;
    }
}
