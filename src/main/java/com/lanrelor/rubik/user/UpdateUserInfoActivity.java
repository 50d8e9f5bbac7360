/*
 * Shows a screen built from the shared header layout only, titled with the update-user-info
 * string; it sets up no form of its own.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;

import com.lanrelor.ywczyy.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class UpdateUserInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_header);
        new HeaderView(this).setTitle(R.string.update_user_info);
    }
}
