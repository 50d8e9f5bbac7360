/*
 * Checks that both fields are filled, then posts them as api "U001001". It copies the returned
 * user into AppConfig, marks the app as logged in and closes with result 1002. The stored user_id
 * and the isLogin flag are what AppHttpRequest adds to later requests.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.ywczyy.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.utils.Toaster;

/**
 * Logs the user in (U001001), keeps the user in AppConfig and returns result 1002.
 */
public class LoginActivity extends BaseLoadingActivity implements View.OnClickListener {

    EditText nameInput;
    EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login);
        new HeaderView(this).setTitle(R.string.login_title);
        nameInput = ButterKnife.findById(this, R.id.login_name);
        passwordInput = ButterKnife.findById(this, R.id.login_password);
        ButterKnife.findById(this, R.id.login_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String name = nameInput.getText().toString();
        String password = passwordInput.getText().toString();
        // Empty fields stop here with a toast, and no request is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            Toaster.show(this, R.string.login_empty);
            return;
        }
        AppHttpRequest request = new AppHttpRequest(this, new RequestCallBackAdapter(this, this));
        request.api = "U001001";
        request.addParam("login_name", name);
        request.addParam("password", password);
        request.send();
    }

    @Override
    public void onDataLoaded(Object data) {
        // The cast needs the loaded data to be the user JSONObject; any other type throws a
        // ClassCastException.
        JSONObject user = (JSONObject) data;
        AppConfig config = AppConfig.getInstance(this);
        // Fields missing from the answer are stored as "", so they overwrite any value left by an
        // earlier user.
        config.putString("user_id", user.optString("user_id"));
        config.putString("login_name", user.optString("login_name"));
        config.putString("real_name", user.optString("real_name"));
        config.putString("id_card", user.optString("id_card"));
        config.putString("treate_card", user.optString("treate_card"));
        config.putString("phone", user.optString("phone"));
        // The answer's "address" goes under "addresss", which is the key hasUserInfo reads.
        config.putString("addresss", user.optString("address"));
        config.putString("user_sex", user.optString("sex"));
        // Set only after the fields are stored, so the next request can add this user_id.
        AppContext.isLogin = true;
        // The caller receives result code 1002 in onActivityResult.
        setResult(1002);
        finish();
    }
}
