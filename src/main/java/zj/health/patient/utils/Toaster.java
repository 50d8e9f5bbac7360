/*
 * Shows a toast with a string resource: long for show, short for showShort.
 */
package zj.health.patient.utils;

import android.content.Context;
import android.widget.Toast;

public final class Toaster {

    private Toaster() {
    }

    public static void show(Context context, int res) {
        Toast.makeText(context, res, Toast.LENGTH_LONG).show();
    }

    public static void showShort(Context context, int res) {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
    }
}
