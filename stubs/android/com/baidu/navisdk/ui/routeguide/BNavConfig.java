// Stand-in for the navigation SDK's route-guide settings (the SDK is not served).
package com.baidu.navisdk.ui.routeguide;

public final class BNavConfig {

    /** 2 is the mode without a queue number. */
    public static int pRGLocateMode = 1;

    private BNavConfig() {
    }
}
