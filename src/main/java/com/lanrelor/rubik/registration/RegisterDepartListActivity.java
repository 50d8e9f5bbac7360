/*
 * Hosts DepartListFragment under a header and a search bar and turns the fragment's department
 * taps into navigation. onCreate connects the search view to the fragment before committing the
 * fragment transaction. The activity is registered on the shared bus only between onResume and
 * onPause, so a RegisterDepartEvent posted while it is paused does not reach it. When an event
 * arrives, it starts RegisterDoctorScheduleActivity with the department's code and name.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.registration.event.RegisterDepartEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 科室列表
 */
public class RegisterDepartListActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        header = new HeaderView(this);
        header.setTitle(R.string.depart_list_title);
        searchView = new CustomSearchView(this);
        searchView
            .setButtonVisible(true).setHint(R.string.register_search_depart);
        departFragment = DepartListFragment.newInstance();
        // The fragment holds this search view and is its search listener, so the entered text
        // filters the fragment's list.
        departFragment.searchView = searchView;
        departFragment.searchView.setOnSearchListener(departFragment);
        departFragment.searchView.enableCallback();
        // This call runs after the hint set in the chained call above, so this is the hint that
        // stays.
        departFragment.searchView.setHint(R.string.depart_searh_hint);
        // On recreation this replaces whatever fragment the container held with the new instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, departFragment).commit();
    }

    private HeaderView header;

    private CustomSearchView searchView;

    private DepartListFragment departFragment;

    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getBus().register(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onItemClick(RegisterDepartEvent event) {
        Intent intent =
            new Intent(this, RegisterDoctorScheduleActivity.class);
        intent.putExtra("dept_code", event.deptCode);
        intent.putExtra("dept_name", event.deptName);
        startActivity(intent);
    }
}
