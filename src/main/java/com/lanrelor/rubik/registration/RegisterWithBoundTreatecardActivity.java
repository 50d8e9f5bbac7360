package com.lanrelor.rubik.registration;

import android.content.Intent;

import com.lanrelor.rubik.registration.model.RegisterResult;

import zj.health.patient.activitys.base.BaseActivity;

/**
 * Booking with a bound treatment card; a booking made here opens its detail.
 */
public class RegisterWithBoundTreatecardActivity extends BaseActivity {

    public final void onRegisterResult(RegisterResult result) {
        Intent intent = new Intent(this, UserRegisterDetailActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("id", result.id);
        startActivity(intent);
    }
}
