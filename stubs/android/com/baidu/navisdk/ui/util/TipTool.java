// Stand-in for the navigation SDK's tips (the SDK is not served): a toast.
package com.baidu.navisdk.ui.util;

import android.content.Context;
import android.widget.Toast;

public final class TipTool {

    private TipTool() {
    }

    public static void onCreateToastDialog(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
