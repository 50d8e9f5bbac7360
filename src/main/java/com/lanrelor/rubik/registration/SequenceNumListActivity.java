/*
 * Hosts a SequenceListFragment inside list_container, under a header titled from sequence_title
 * with its right button shown. A new fragment replaces the container's content on every onCreate,
 * including after recreation.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class SequenceNumListActivity extends BaseFragmentActivity {

    private SequenceListFragment sequenceListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        new HeaderView(this).setTitle(R.string.sequence_title).showRight();
        sequenceListFragment = new SequenceListFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, sequenceListFragment);
        ft.commit();
    }
}
