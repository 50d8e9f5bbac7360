package com.pelvofen.utils;

import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Hides the view (GONE) when gone is true, else shows it.
     */
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
