/*
 * Base class for the Robolectric tests. Before each test it starts a HospitalServer, points
 * AppConfig's API URL at it and clears the login, offline and demo flags; after each test it stops
 * the server. Its helpers let subclasses start activities, click views, follow started intents and
 * poll the main looper until an asynchronous server reply has been handled. Subclasses read the
 * server and app fields directly.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.HospitalServer;

/**
 * Runs each test against a fresh stand-in server, logged out, with the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected HospitalServer server;
    protected AppContext app;

    @Before
    public void startServer() throws Exception {
        server = HospitalServer.start();
        // The Robolectric application is cast to AppContext, so any other application class would
        // fail every test here with a ClassCastException.
        app = (AppContext) RuntimeEnvironment.getApplication();
        AppConfig.getInstance(app).setApiUrl(server.url());
        // These flags are static, so without resetting them one test's login or offline state
        // would carry into the next test.
        AppContext.isLogin = false;
        AppConfig.isOffline = false;
        AppConfig.isDemo = false;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in as the seed's user 1 the way LoginActivity leaves it. */
    protected void login() {
        AppConfig config = AppConfig.getInstance(app);
        config.putString("user_id", "1");
        config.putString("real_name", "张三");
        config.putString("id_card", "110105199003071239");
        config.putString("treate_card", "T10001");
        config.putString("phone", "13800138000");
        config.putString("addresss", "北京市朝阳区建国路1号");
        config.putString("user_sex", "1");
        AppContext.isLogin = true;
    }

    /** Runs the main looper until the condition holds, while the server answers. */
    protected static void waitFor(BooleanSupplier condition) {
        // The ten-second limit is wall-clock time. Each pass idles the main looper so posted
        // callbacks run, then sleeps 10 ms so the server's reply can arrive.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs anything posted by the work that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // This takes the next queued start intent. If nothing was started the intent is null and
        // getComponent throws; if a different class was started, the assertion fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Whether the image view shows the given drawable resource. */
    protected static boolean shows(android.widget.ImageView view, int drawable) {
        return shadowOf(view.getDrawable()).getCreatedFromResId() == drawable;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when the view has no click listener, so this assertion
        // catches an unwired button. The idle then runs whatever the click posted.
        org.junit.Assert.assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
