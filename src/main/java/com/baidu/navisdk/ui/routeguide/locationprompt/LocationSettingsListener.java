/*
 * Handles a dialog's navigation click by opening the system location-source settings from the
 * host's activity, and falls back to a message if that cannot start.
 */
package com.baidu.navisdk.ui.routeguide.locationprompt;

import android.content.Intent;
import android.provider.Settings;

import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.ui.widget.BNDialog;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.lanrelor.ywczyy.R;

class LocationSettingsListener implements BNDialog.OnNaviClickListener {
    final RouteGuideActivity host;

    LocationSettingsListener(RouteGuideActivity host) {
        this.host = host;
    }

    @Override
    public void onClick() {
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            host.activity.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e("", e.toString());
            TipTool.onCreateToastDialog(host.context, JarUtils.getResources().getString(R.string.location_settings_unavailable));
        }
    }
}
