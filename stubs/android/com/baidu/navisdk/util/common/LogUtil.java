// Stand-in for the navigation SDK's logger (the SDK is not served).
package com.baidu.navisdk.util.common;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
