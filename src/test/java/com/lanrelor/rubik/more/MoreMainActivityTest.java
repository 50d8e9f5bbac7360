/*
 * Robolectric check that each row of the More screen opens its target. Setting the static
 * AppConfig.isDemo flag makes the service-terms row open the disclaimer screen, and makes the
 * update row show a demo toast.
 */
package com.lanrelor.rubik.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.umed.rubik.more.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testing.AppTest;
import zj.health.patient.activitys.WebClientActivity;

public class MoreMainActivityTest extends AppTest {

    @Test
    public void rowsOpenTheirScreensByBuild() {
        MoreMainActivity more = start(MoreMainActivity.class, null);
        assertEquals("当前版本：1.0", ((TextView) more.findViewById(R.id.more_version_name)).getText().toString());

        click(more, R.id.more_service_role);
        follow(more, WebClientActivity.class);
        click(more, R.id.more_update);
        // The update check reports through a toast that the current build is the newest.
        waitForToast(app.getString(R.string.app_current_is_new));
        click(more, R.id.more_feedback);
        follow(more, FeedBackActivity.class);
        click(more, R.id.btn_weixin);
        // The weixin button hands a VIEW intent to whichever app handles the link, instead of
        // opening a screen of its own.
        Intent weixin = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, weixin.getAction());
        assertEquals("mp.weixin.qq.com", weixin.getData().getHost());

        AppConfig.isDemo = true;
        click(more, R.id.more_service_role);
        follow(more, MoreDisclaimerActivity.class);
        click(more, R.id.more_update);
        assertEquals(app.getString(R.string.more_demo), ShadowToast.getTextOfLatestToast());
    }
}
