/*
 * Shows the doctors of one department and lets the user search them. onCreate reads the department
 * code and name from extras or from saved state, starts a ListRegisterSchedulesTask with the code
 * as its dept_id parameter, and creates a search bar. The loaded list arrives in onDataLoaded,
 * which stores it in a static field and builds the adapter. Each search rebuilds the adapter from
 * a case-insensitive name filter over that static list. Tapping a row starts
 * RegisterDoctorScheduleActivity with the doctor and department extras.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.registration.adapter.ListItemRegisterScheduleAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;
import com.lanrelor.rubik.registration.model.RegisterInfoModel;
import com.lanrelor.rubik.registration.task.ListRegisterSchedulesTask;

import java.util.ArrayList;

import butterknife.ButterKnife;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class RegisterDoctorListActivity extends BaseLoadViewActivity
    implements AdapterView.OnItemClickListener , CustomSearchView.OnSearchListener {

    /**
     * Static, so it is shared by every instance, replaced on each load, and outlives the activity;
     * filterDoctors reads only this list.
     */
    private static ArrayList<ListItemRegisterDoctorModel> doctors;

    String deptName;

    String deptId;

    String deptCode;

    RegisterInfoModel registerInfo;

    private ListItemRegisterScheduleAdapter scheduleAdapter;

    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_doctor);
        listView = ButterKnife.findById(this, R.id.list_view);
        emptyView = ButterKnife.findById(this, R.id.emptyview);

        // Extras are read only on first creation; after recreation the values come from
        // RegisterDoctorListActivity$$Icicle.
        if (savedInstanceState == null) {
            deptCode = getIntent().getStringExtra("dept_code");
            deptName = getIntent().getStringExtra("dept_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        emptyView.setText(R.string.tip_no_searh_result);
        listView.setOnItemClickListener(this);
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(deptName);
        ListRegisterSchedulesTask dispatch = new ListRegisterSchedulesTask(this, this);
        dispatch.request.addParam("dept_id", deptCode);
        // Runs on every onCreate, including after recreation, so the doctor list is loaded again
        // rather than restored.
        dispatch.request.loadPage();
        searchView = new CustomSearchView(this);
        searchView.enableCallback();
        searchView.setButtonVisible(true)
            .setOnSearchListener(this)
            .setHint(R.string.doctor_search_tip);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.register_doctor_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.list_view;
    }

    TextView emptyView;

    ListView listView;

    @Override
    public final void onDataLoaded(Object result) {
        // The unchecked cast needs the result to be an ArrayList; a result of another type throws
        // ClassCastException here.
        showDoctors((ArrayList<ListItemRegisterDoctorModel>) result);
    }

    public final void showDoctors(ArrayList<ListItemRegisterDoctorModel> doctors) {
        RegisterDoctorListActivity.doctors = doctors;
        scheduleAdapter = new ListItemRegisterScheduleAdapter(this, doctors);
        listView.setAdapter(scheduleAdapter);
        // A null or empty result shows the empty view instead of an empty list.
        if (doctors == null || doctors.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the list's current adapter, so after a search it comes from the
        // filtered list.
        ListItemRegisterDoctorModel item =
            (ListItemRegisterDoctorModel) listView
                .getItemAtPosition(position);
        Intent intent =
            new Intent(this, RegisterDoctorScheduleActivity.class);
        intent.putExtra("doctorId", item.doctorId);
        intent.putExtra("doctorName", item.doctorName);
        intent.putExtra("dept_code", deptCode);
        intent.putExtra("dept_name", deptName);
        intent.putExtra("doctorPosition", item.doctorPosition);
        startActivity(intent);
    }

    /**
     * Each search builds a fresh adapter, and the empty view follows whether that adapter has any
     * rows.
     */
    @Override
    public final void onSearch(String text) {
        scheduleAdapter = new ListItemRegisterScheduleAdapter(this,
            filterDoctors(text));
        listView.setAdapter(scheduleAdapter);
        scheduleAdapter.notifyDataSetChanged();
        if (scheduleAdapter.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Matching lowercases both sides and accepts any substring: "ab" matches "xAbC". Empty text
     * matches every doctor, and text must not be null.
     */
    private static ArrayList<ListItemRegisterDoctorModel> filterDoctors(
        String text) {
        ArrayList<ListItemRegisterDoctorModel> filterDoctors =
            new ArrayList<ListItemRegisterDoctorModel>();
        // Before the first load completes the result is empty, so a search shows the empty view.
        if (doctors != null) {
            for (ListItemRegisterDoctorModel item : doctors) {
                if (item.doctorName.toLowerCase().contains(
                    text.toLowerCase())) {
                    filterDoctors.add(item);
                }
            }
        }
        return filterDoctors;
    }
}
