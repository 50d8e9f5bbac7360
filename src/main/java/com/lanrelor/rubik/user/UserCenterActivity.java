/*
 * Hosts the booking history fragment in the list layout, under a header titled with the
 * user-center string.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;

import com.lanrelor.rubik.registration.UserBookHistoryFragment;
import com.lanrelor.ywczyy.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * The user's own page: the bookings made.
 */
public class UserCenterActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        new HeaderView(this).setTitle(R.string.user_center);
        // Added only on first creation; after recreation the fragment manager restores the
        // fragment, and replacing it again would build a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.list_container, new UserBookHistoryFragment()).commit();
        }
    }
}
