/*
 * Reads and writes string settings in the private "app_config" preferences file and holds a few
 * process-wide static flags. Each getInstance call builds a new wrapper, but all of them share
 * that one file, so a value put through one is read through any other. Login stores the user's
 * fields here, and requests read the server address and user id back.
 */
package com.lanrelor.resource;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * App settings and the logged-in user, kept in SharedPreferences.
 */
public class AppConfig {

    public static boolean isOffline = false;
    public static boolean isDemo = false;
    public static boolean DEBUG = false;
    public static String moreUrl;
    public static String loginClassName = "com.lanrelor.rubik.user.LoginActivity";

    private static final String API_URL = "api_url";

    private final Context context;
    private final SharedPreferences preferences;

    private AppConfig(Context context) {
        // The application context keeps the wrapper from holding on to an activity.
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static AppConfig getInstance(Context context) {
        return new AppConfig(context);
    }

    public static String getSharedString(String key) {
        // Needs AppContext.onCreate to have run, because the instance comes from there.
        return getInstance(AppContext.getInstance()).getString(key);
    }

    public String getString(String key) {
        // A missing key reads as "", never null.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getPhone() {
        return getString("phone");
    }

    /**
     * True when the fields the registration form needs are all stored.
     */
    public boolean hasUserInfo() {
        // The address key is spelled "addresss", which is the key LoginActivity stores it under.
        return !TextUtils.isEmpty(getString("real_name")) && !TextUtils.isEmpty(getString("id_card"))
                && !TextUtils.isEmpty(getPhone()) && !TextUtils.isEmpty(getString("addresss"));
    }

    public String getConfigValue() {
        return getString("config_value");
    }

    /**
     * The hospital server's address; the default comes from the api_url resource.
     */
    public String getApiUrl() {
        // A stored address, even "", wins over the resource default.
        return preferences.getString(API_URL, context.getString(R.string.api_url));
    }

    public void setApiUrl(String url) {
        putString(API_URL, url);
        // Keeps moreUrl in step with the address: "x/" gives "x/more".
        moreUrl = url + "more";
    }
}
