/*
 * Checks that clicking LocationSettingsListener starts the location-settings activity. Once the
 * shadow app checks activities, a second click shows the location_settings_unavailable toast
 * instead.
 */
package com.baidu.navisdk.ui.routeguide.locationprompt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lanrelor.ywczyy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import testing.AppTest;

public class LocationSettingsListenerTest extends AppTest {

    @Test
    public void opensTheLocationSettingsOrSaysItCannot() {
        RouteGuideActivity host = new RouteGuideActivity();
        host.activity = Robolectric.buildActivity(Activity.class).setup().get();
        host.context = host.activity;
        new LocationSettingsListener(host).onClick();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(host.activity).getNextStartedActivity().getAction());

        // checkActivities(true) makes a started intent with no matching activity fail, which
        // drives the unavailable branch.
        shadowOf(app).checkActivities(true);
        new LocationSettingsListener(host).onClick();
        assertEquals(app.getString(R.string.location_settings_unavailable), ShadowToast.getTextOfLatestToast());
    }
}
