/*
 * Exercises the home screen against the test server. It covers the tiles and where each leads, the
 * auto-scrolling banner, the login button's two states and the login detour for the ask tile. It
 * also covers double-back exit, the exit intent, the update offer and the user center's booking
 * list. Every test builds the activity through home(), and the controller field keeps its
 * lifecycle reachable for pause, resume and new intents.
 */
package zj.health.patient.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.askonline.activity.AskOnlineListActivity;
import com.lanrelor.rubik.doctor.DepartmentListActivity;
import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;
import com.lanrelor.rubik.location.HospitalDetailActivity;
import com.lanrelor.rubik.location.HospitalWebDetailActivity;
import com.lanrelor.rubik.manual.EducationWebHomeActivity;
import com.lanrelor.rubik.more.MoreMainActivity;
import com.lanrelor.rubik.registration.UserRegisterDetailActivity;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.rubik.user.UserCenterActivity;
import com.lanrelor.ywczyy.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppTest;

public class HomeActivityTest extends AppTest {

    private ActivityController<HomeActivity> controller;

    private HomeActivity home() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Startup shows either a toast or a dialog, and waiting for one of them means that work
        // has surfaced. Resetting toasts afterwards keeps the startup toast from satisfying later
        // toast checks.
        waitFor(() -> ShadowToast.getLatestToast() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowToast.reset();
        return controller.get();
    }

    @Test
    public void startsShowingItsTiles() {
        HomeActivity home = home();
        int[] tiles = {R.id.home_item_1, R.id.home_item_2, R.id.home_item_3, R.id.home_item_4, R.id.home_item_5,
                R.id.home_item_6, R.id.home_item_7, R.id.home_item_8, R.id.home_item_9, R.id.home_item_10};
        for (int tile : tiles) {
            TextView view = home.findViewById(tile);
            assertTrue(view.isShown());
            assertFalse(view.getText().toString().isEmpty());
        }
        // The banner pager holds three pages, matching the three dots checked in the banner test.
        assertEquals(3, home.viewPager.getAdapter().getCount());
    }

    @Test
    public void bannerLoopsWhileShownAndDotsAndNoteFollow() {
        HomeActivity home = home();
        String[] titles = app.getResources().getStringArray(R.array.home_banner_titles);
        assertEquals(3, home.dotRow.getChildCount());
        assertEquals(titles[0], home.noteText.getText().toString());
        assertTrue(shows(home.viewPager.dots.get(0), R.drawable.bg_dot_focused));
        assertTrue(shows(home.viewPager.dots.get(1), R.drawable.bg_dot_normal));

        // Four seconds of looper time gives one automatic advance from page 0 to page 1, which
        // must also move the note text and the focused dot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, home.viewPager.getCurrentItem());
        assertEquals(titles[1], home.noteText.getText().toString());
        assertTrue(shows(home.viewPager.dots.get(0), R.drawable.bg_dot_normal));
        assertTrue(shows(home.viewPager.dots.get(1), R.drawable.bg_dot_focused));

        // While paused, twelve seconds pass with no advance, so the page stays at 1. After resume,
        // one more four-second step reaches page 2.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(1, home.viewPager.getCurrentItem());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2, home.viewPager.getCurrentItem());
    }

    @Test
    public void loginButtonFollowsLoginState() throws Exception {
        HomeActivity home = home();
        // Logged out, the button shows the unlogin selector and opens the login screen.
        assertTrue(shows(home.loginButton, R.drawable.btn_user_unlogin_selector));
        click(home, R.id.home_login);
        follow(home, LoginActivity.class);

        login();
        // The drawable is chosen again on resume, so pausing and resuming after login() swaps it
        // to the logged-in selector.
        controller.pause().resume();
        assertTrue(shows(home.loginButton, R.drawable.btn_user_logined_selector));
        click(home, R.id.home_login);
        UserCenterActivity center = follow(home, UserCenterActivity.class);
        assertEquals(app.getString(R.string.user_center), ((TextView) center.findViewById(R.id.header_title)).getText().toString());

        // Offline mode overrides the login state: the button starts nothing and shows the function
        // tip toast.
        AppConfig.isOffline = true;
        click(home, R.id.home_login);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(app.getString(R.string.function_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTileOpensItsScreenOrTheTip() throws Exception {
        HomeActivity home = home();
        // Each row holds the view to click, the screen it must open and the string that screen's
        // header must show.
        Object[][] tiles = {
                {R.id.home_item_3, SymptomCheckActivity.class, R.string.home_selftest},
                {R.id.home_item_5, DepartmentListActivity.class, R.string.home_depart},
                {R.id.home_item_6, HospitalWebDetailActivity.class, R.string.home_navigation},
                {R.id.home_item_8, HealthCategoryActivity.class, R.string.home_health},
                {R.id.home_more, MoreMainActivity.class, R.string.more_title},
                {R.id.home_item_4, EducationWebHomeActivity.class, R.string.home_know}};
        for (Object[] tile : tiles) {
            click(home, (Integer) tile[0]);
            Activity screen = follow(home, (Class<? extends Activity>) tile[1]);
            assertEquals(app.getString((Integer) tile[2]), ((TextView) screen.findViewById(R.id.header_title)).getText().toString());
            // The header's left button must finish every opened screen.
            screen.findViewById(R.id.header_left_small).performClick();
            assertTrue(screen.isFinishing());
            if (screen instanceof EducationWebHomeActivity) {
                assertEquals("http://jump.example/mission/showMission.htm",
                        shadowOf((android.webkit.WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
            }
        }
        // These four tiles start nothing and only show the function tip. Toasts are reset before
        // each click so the check sees only that tile's toast.
        for (int tip : new int[] {R.id.home_item_1, R.id.home_item_7, R.id.home_item_9, R.id.home_item_10}) {
            ShadowToast.reset();
            click(home, tip);
            assertNull(shadowOf(home).getNextStartedActivity());
            assertEquals(app.getString(R.string.function_tip), ShadowToast.getTextOfLatestToast());
        }
        // In offline mode the navigation tile opens the native hospital detail screen instead of
        // the web detail screen.
        AppConfig.isOffline = true;
        click(home, R.id.home_item_6);
        follow(home, HospitalDetailActivity.class);
    }

    @Test
    public void askTileLogsInFirstThenOpensTheQuestions() throws Exception {
        HomeActivity home = home();
        click(home, R.id.home_item_2);
        // Logged out, the ask tile first starts LoginActivity for a result with request code 1.
        ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1, login.requestCode);
        // This drains the same login intent from the plain started-activity queue, so the later
        // null check sees only what the results start.
        shadowOf(home).getNextStartedActivity();
        // A cancelled result opens nothing. Result code 1002, the code LoginActivity sets after a
        // successful login, opens the question list.
        shadowOf(home).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(home).receiveResult(login.intent, 1002, null);
        follow(home, AskOnlineListActivity.class);

        // Already logged in, the tile skips the login screen and opens the list directly.
        AppContext.isLogin = true;
        click(home, R.id.home_item_2);
        follow(home, AskOnlineListActivity.class);
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() {
        HomeActivity home = home();
        // The first back press is consumed and only shows the exit tip. A second press with no
        // looper time in between finishes the activity.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(app.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitIntentFinishes() {
        HomeActivity home = home();
        // An intent carrying some other extra leaves the activity running; only the exit extra
        // finishes it.
        controller.newIntent(new Intent().putExtra("other", true));
        assertFalse(home.isFinishing());
        controller.newIntent(new Intent().putExtra("exit", true));
        assertTrue(home.isFinishing());
    }

    @Test
    public void newerVersionOffersItsDownload() {
        // A low version name makes the server's version count as newer, so startup shows the
        // update dialog. The finally block sets the static field to 1.0 so later tests are not
        // affected.
        AppContext.versionName = "0.9";
        try {
            HomeActivity home = home();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Accepting the dialog starts a VIEW intent for the download URL on the test server.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent view = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(server.url() + "download/patient.apk", view.getDataString());
        } finally {
            AppContext.versionName = "1.0";
        }
        // These cases show a part-by-part numeric comparison: 1.10 beats 1.9, an extra part wins
        // as in 1.0.1 over 1.0, equal versions are not newer, and 0.9.9 is older than 1.0.
        assertTrue(UpdateUitl.isNewer("1.10", "1.9"));
        assertTrue(UpdateUitl.isNewer("1.0.1", "1.0"));
        assertFalse(UpdateUitl.isNewer("1.0", "1.0"));
        assertFalse(UpdateUitl.isNewer("0.9.9", "1.0"));
    }

    @Test
    public void userCenterListsTheBookingsAndOpensOne() throws Exception {
        login();
        HomeActivity home = home();
        click(home, R.id.home_login);
        UserCenterActivity center = follow(home, UserCenterActivity.class);
        android.widget.ListView list = center.findViewById(android.R.id.list);
        // The booking list loads from the server, so the test polls until the adapter reports
        // three rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Clicking position 1, the second booking, starts the detail screen with type 0 and that
        // booking's id 2.
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(center).getNextStartedActivity();
        assertEquals(UserRegisterDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, detail.getIntExtra("type", -1));
        assertEquals(2, detail.getIntExtra("id", -1));
    }
}
