/*
 * Drives the login screen through three submits against the test server: name only, a wrong
 * password, then the right one. The first two must leave the screen open and the app logged out.
 * The third must finish the screen, set the login flag and store the user's profile fields in
 * AppConfig.
 */
package com.lanrelor.rubik.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.ywczyy.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testing.AppTest;

public class LoginActivityTest extends AppTest {

    @Test
    public void logsInWithTheRightPasswordOnly() {
        LoginActivity login = start(LoginActivity.class, null);
        EditText name = login.findViewById(R.id.login_name);
        EditText password = login.findViewById(R.id.login_password);

        name.setText("zhangsan");
        click(login, R.id.login_submit);
        // This is asserted right after click, without waitFor, so this toast must appear within
        // the main looper idle that click runs.
        assertEquals(app.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());

        password.setText("wrong");
        click(login, R.id.login_submit);
        waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(AppContext.isLogin);

        password.setText("123456");
        click(login, R.id.login_submit);
        // A correct login finishes the activity only after the server replies, so the test polls
        // isFinishing instead of asserting at once.
        waitFor(login::isFinishing);
        assertTrue(AppContext.isLogin);
        // HomeActivityTest feeds back this same result code 1002 to open the question list after
        // login.
        assertEquals(1002, shadowOf(login).getResultCode());
        AppConfig config = AppConfig.getInstance(app);
        assertEquals("1", config.getString("user_id"));
        assertEquals("张三", config.getString("real_name"));
        assertEquals("110105199003071239", config.getString("id_card"));
        assertEquals("T10001", config.getString("treate_card"));
        assertEquals("13800138000", config.getPhone());
        assertEquals("北京市朝阳区建国路1号", config.getString("addresss"));
        // The sex value is read through the static shared-string accessor rather than the config
        // instance used for the other fields.
        assertEquals("1", AppConfig.getSharedString("user_sex"));
        assertTrue(config.hasUserInfo());
    }
}
