// Stand-in for the navigation SDK's system info (the SDK is not served): the screen density.
package com.baidu.navisdk.util;

import android.content.res.Resources;

public final class SysOSAPI {

    public static float density = Resources.getSystem().getDisplayMetrics().density;

    private SysOSAPI() {
    }
}
