/*
 * Saves and restores MyAskOnlineActivity's type in a Bundle under a class-prefixed key; a null
 * Bundle on restore leaves type unchanged, and an absent key restores 0.
 */
package com.lanrelor.rubik.askonline.activity;

import android.os.Bundle;

public final class MyAskOnlineActivity$$Icicle {
    private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.askonline.activity.MyAskOnlineActivity$$Icicle.";

    private MyAskOnlineActivity$$Icicle() {
    }

    public static void saveInstanceState(com.lanrelor.rubik.askonline.activity.MyAskOnlineActivity target, Bundle state) {
        state.putInt(BASE_KEY + "type", target.type);
    }

    public static void restoreInstanceState(com.lanrelor.rubik.askonline.activity.MyAskOnlineActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        target.type = state.getInt(BASE_KEY + "type");
    }
}
