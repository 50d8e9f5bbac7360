/*
 * Sends the A001001 request and compares the answer's version_name with the installed
 * AppContext.versionName. A newer version opens a dialog whose confirm button views the answer's
 * url through an ACTION_VIEW intent. Otherwise a short toast says the app is current. Versions are
 * compared numerically, part by part.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lanrelor.resource.AppContext;
import com.lanrelor.resource.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.Toaster;

/**
 * Asks the server for the newest app version (A001001): a newer one than the installed
 * version offers its download address, otherwise the app is said to be current.
 */
public final class UpdateUitl {

    private UpdateUitl() {
    }

    public static void checkUpdate(final Activity activity) {
        AppHttpRequest request = new AppHttpRequest(activity, new RequestCallBackAdapter(activity, activity) {
            @Override
            public void deliverResult(Object result) {
                // The inherited parseResponse returns the JSONObject unchanged, so the result is
                // cast back to it here.
                JSONObject version = (JSONObject) result;
                if (isNewer(version.optString("version_name"), AppContext.versionName)) {
                    showDialog(activity, version.optString("version_name"), version.optString("url"));
                } else {
                    Toaster.showShort(activity, R.string.app_current_is_new);
                }
            }
        });
        request.api = "A001001";
        request.send();
    }

    private static void showDialog(final Activity activity, String versionName, final String url) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.tip)
                .setMessage(activity.getString(R.string.app_find_new, versionName))
                .setNegativeButton(R.string.tip_cancel, null)
                .setPositiveButton(R.string.tip_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .show();
    }

    /**
     * Compares dotted version names part by part as numbers, e.g. 1.10 is newer than 1.9.
     */
    static boolean isNewer(String latest, String current) {
        String[] a = latest.split("\\.");
        String[] b = current.split("\\.");
        // Missing parts count as 0, so 1.2 and 1.2.0 are equal, and 1.2.1 is newer than 1.2
        // because at i = 2, x = 1 and y = 0.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // Equal in every part means not newer, so the same version shows the is-current toast.
        return false;
    }

    /**
     * A part that is not a number, such as 2-beta, counts as 0 instead of failing the comparison;
     * trim lets padded parts like " 3" parse.
     */
    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
