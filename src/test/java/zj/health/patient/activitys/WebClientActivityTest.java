/*
 * Checks WebClientActivity's two modes. Without a type it ignores the given URL, loads
 * AppConfig.moreUrl under the fixed terms title, and hides its loading view only at full progress.
 * With a type it loads the passed URL and name and keeps them across recreation. In that mode both
 * the back key and the header button walk the web view's history before finishing.
 */
package zj.health.patient.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import testing.AppTest;

public class WebClientActivityTest extends AppTest {

    @Test
    public void termsPageLoadsUnderItsTitleUntilDone() {
        WebClientActivity web = start(WebClientActivity.class,
                new Intent(app, WebClientActivity.class).putExtra("url", "http://ignored.example/"));
        ShadowWebView shadow = shadowOf(web.webView);
        // moreUrl is built from the API URL that AppTest pointed at the server, so here it is the
        // server URL followed by "more".
        assertEquals(server.url() + "more", AppConfig.moreUrl);
        assertEquals(AppConfig.moreUrl, shadow.getLastLoadedUrl());
        assertEquals(app.getString(R.string.more_s), ((TextView) web.findViewById(R.id.header_title)).getText().toString());
        View loading = web.findViewById(R.id.webview_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Progress 60 leaves the loading view up; only 100 hides it.
        shadow.getWebChromeClient().onProgressChanged(web.webView, 60);
        assertEquals(View.VISIBLE, loading.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web.webView, 100);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void otherTypesShowTheGivenPageAfterRecreationAndBackWalksItsHistory() {
        ActivityController<WebClientActivity> controller = Robolectric.buildActivity(WebClientActivity.class,
                new Intent(app, WebClientActivity.class).putExtra("type", 1).putExtra("url", server.url() + "more?type=1").putExtra("name", "说明")).setup();
        // Recreation rebuilds the activity from the same intent, so the URL and title must survive
        // it.
        controller.recreate();
        WebClientActivity web = controller.get();
        ShadowWebView shadow = shadowOf(web.webView);
        assertEquals(server.url() + "more?type=1", shadow.getLastLoadedUrl());
        assertEquals("说明", ((TextView) web.findViewById(R.id.header_title)).getText().toString());

        shadow.setCanGoBack(true);
        // With history available, the back key is consumed and the header button also goes back,
        // giving two goBack calls. Once history is empty, the header button finishes the activity.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        web.findViewById(R.id.header_left_small).performClick();
        assertEquals(2, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadow.setCanGoBack(false);
        web.findViewById(R.id.header_left_small).performClick();
        assertTrue(web.isFinishing());
    }
}
