/*
 * Saves AskOnlineFragement's id and type ints into a Bundle and restores them, under
 * class-prefixed keys, so the fragment's list type survives recreation.
 */
package com.lanrelor.rubik.askonline.activity;

import android.os.Bundle;

public final class AskOnlineFragement$$Icicle {
    private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.askonline.activity.AskOnlineFragement$$Icicle.";

    private AskOnlineFragement$$Icicle() {
    }

    public static void saveInstanceState(com.lanrelor.rubik.askonline.activity.AskOnlineFragement target, Bundle state) {
        state.putInt(BASE_KEY + "id", target.id);
        state.putInt(BASE_KEY + "type", target.type);
    }

    public static void restoreInstanceState(com.lanrelor.rubik.askonline.activity.AskOnlineFragement target, Bundle state) {
        // A null Bundle leaves both fields unchanged; an absent key reads back as 0, which makes
        // createPager pick the first list API.
        if (state == null) {
            return;
        }
        target.id = state.getInt(BASE_KEY + "id");
        target.type = state.getInt(BASE_KEY + "type");
    }
}
