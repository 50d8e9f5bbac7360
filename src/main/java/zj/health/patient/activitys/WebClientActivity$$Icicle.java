/*
 * Saves the activity's type, url and title into a Bundle under keys prefixed with this class's
 * name, and restores the same three fields from it.
 */
package zj.health.patient.activitys;

import android.os.Bundle;

public final class WebClientActivity$$Icicle {
    private static final String BASE_KEY = "zj.health.patient.activitys.WebClientActivity$$Icicle.";

    private WebClientActivity$$Icicle() {
    }

    public static void saveInstanceState(WebClientActivity target, Bundle state) {
        state.putInt(BASE_KEY + "type", target.type);
        state.putString(BASE_KEY + "url", target.url);
        state.putString(BASE_KEY + "title", target.title);
    }

    public static void restoreInstanceState(WebClientActivity target, Bundle state) {
        // A null state means there is nothing to restore, so the fields keep their current values.
        if (state == null) {
            return;
        }
        target.type = state.getInt(BASE_KEY + "type");
        target.url = state.getString(BASE_KEY + "url");
        target.title = state.getString(BASE_KEY + "title");
    }
}
