/*
 * Shows a screen built from the shared header layout only, titled with the navigation string; it
 * sets up no other content itself.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

import com.lanrelor.ywczyy.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class HospitalWebDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_header);
        new HeaderView(this).setTitle(R.string.home_navigation);
    }
}
