/*
 * Shows a screen built from the shared header layout only, titled with the feedback string; it
 * sets up no form of its own.
 */
package com.lanrelor.rubik.more;

import android.os.Bundle;

import com.umed.rubik.more.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class FeedBackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_header);
        new HeaderView(this).setTitle(R.string.feedback);
    }
}
