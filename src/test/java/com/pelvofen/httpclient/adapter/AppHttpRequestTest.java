/*
 * Checks how failed HTTP requests reach the user. A request the server rejects shows the server's
 * own message. A server stopped before the request shows the app's not-connected text.
 */
package com.pelvofen.httpclient.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.UserRegisterDetailActivity;
import com.lanrelor.rubik.user.LoginActivity;

import org.junit.Test;

import testing.AppTest;

public class AppHttpRequestTest extends AppTest {

    @Test
    public void badRequestShowsTheServersMessage() {
        login();
        // The server answers this detail request for id 999 with a refusal, and the loading view
        // must be hidden once that reply is handled.
        UserRegisterDetailActivity detail = start(UserRegisterDetailActivity.class,
                new Intent(app, UserRegisterDetailActivity.class).putExtra("type", 0).putExtra("id", 999));
        waitForToast("预约不存在");
        assertEquals(View.GONE, detail.findViewById(R.id.register_detail_loading).getVisibility());
    }

    @Test
    public void unreachableServerShowsNetworkText() {
        // Stopping the server before the activity starts makes the login request fail to connect,
        // and the login screen must stay open.
        server.stop();
        LoginActivity login = start(LoginActivity.class, null);
        ((android.widget.EditText) login.findViewById(R.id.login_name)).setText("zhangsan");
        ((android.widget.EditText) login.findViewById(R.id.login_password)).setText("123456");
        click(login, R.id.login_submit);
        waitForToast(app.getString(R.string.network_not_connected));
        assertTrue(!login.isFinishing());
    }
}
