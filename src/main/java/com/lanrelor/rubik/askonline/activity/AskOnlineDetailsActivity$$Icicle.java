/*
 * Saves AskOnlineDetailsActivity's position, name, dialogueId and type into a Bundle and reads
 * them back, each under BASE_KEY plus a short suffix, so a recreated activity gets back the values
 * it held.
 */
package com.lanrelor.rubik.askonline.activity;

import android.os.Bundle;

public final class AskOnlineDetailsActivity$$Icicle {
    /**
     * Prefixing every key with the full class name keeps these entries from colliding with other
     * keys stored in the same Bundle.
     */
    private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.askonline.activity.AskOnlineDetailsActivity$$Icicle.";

    private AskOnlineDetailsActivity$$Icicle() {
    }

    public static void saveInstanceState(com.lanrelor.rubik.askonline.activity.AskOnlineDetailsActivity target, Bundle state) {
        state.putInt(BASE_KEY + "position", target.position);
        state.putString(BASE_KEY + "name", target.name);
        state.putLong(BASE_KEY + "id", target.dialogueId);
        state.putInt(BASE_KEY + "type", target.type);
    }

    public static void restoreInstanceState(com.lanrelor.rubik.askonline.activity.AskOnlineDetailsActivity target, Bundle state) {
        // A null Bundle means there is no saved state, so the fields keep what they hold;
        // otherwise absent keys read back as 0 for the numbers and null for the name.
        if (state == null) {
            return;
        }
        target.position = state.getInt(BASE_KEY + "position");
        target.name = state.getString(BASE_KEY + "name");
        target.dialogueId = state.getLong(BASE_KEY + "id");
        target.type = state.getInt(BASE_KEY + "type");
    }
}
