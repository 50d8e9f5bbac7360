/*
 * Lists one department's doctor schedules and opens registration for the tapped one. On a fresh
 * start the department and doctor details come from the launching intent; after recreation they
 * come from saved state. onCreate then requests RegisterDoctorScheduleTask with the department
 * code, and its result arrives in onDataLoaded, which fills the list. A tap sends the doctor
 * details and the chosen schedule on to RegisterActivity.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.registration.adapter.ListItemRegisterDoctorShceduleAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.task.RegisterDoctorScheduleTask;

import java.util.ArrayList;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

/**
 * 医生号源列表页
 */
public class RegisterDoctorScheduleActivity extends BaseLoadViewActivity
        implements AdapterView.OnItemClickListener {

    TextView emptyView;
    ListView listView;
    private ListItemRegisterDoctorShceduleAdapter adapter;

    /**
     * The task request sends this as its "dept_id" parameter; deptName is used only for display
     * further on.
     */
    String deptCode;
    String deptName;

    //医生信息
    String doctorName;
    String doctorPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_register_doctor_schedule);
        listView = ButterKnife.findById(this, R.id.list_view);
        emptyView = ButterKnife.findById(this, R.id.emptyview);
        emptyView.setText(R.string.tip_no_searh_result);
        HeaderView title = new HeaderView(this);
        title.setTitle(R.string.register_doctor_schedule);

        listView.setOnItemClickListener(this);

        // These fields must be set before the task is built below, because deptCode goes straight
        // into its request.
        if (savedInstanceState == null) {
            //科室信息
            deptCode = getIntent().getStringExtra("dept_code");
            deptName = getIntent().getStringExtra("dept_name");
            doctorName = getIntent().getStringExtra("doctorName");
            doctorPosition = getIntent().getStringExtra("doctorPosition");
        } else {
            // Reads back the four strings that onSaveInstanceState stored, so a rotated screen
            // repeats the same department query.
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        // The task is created on every onCreate, so a recreated activity loads the schedules again
        // instead of keeping the old list.
        RegisterDoctorScheduleTask task = new RegisterDoctorScheduleTask(this, this);
        task.request.addParam("dept_id", deptCode);
        task.request.loadPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.register_doctor_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.list_view;
    }

    @Override
    public final void onDataLoaded(Object data) {
        // The task is expected to deliver an ArrayList of schedules; any other type fails this
        // cast.
        ArrayList<ListItemRegisterDoctorSchedule> list = (ArrayList<ListItemRegisterDoctorSchedule>) data;
        showSchedules(list);
    }

    public final void showSchedules(ArrayList<ListItemRegisterDoctorSchedule> list) {
        // A new adapter is built for every result, and onItemClick reads rows from whichever
        // adapter is current.
        adapter = new ListItemRegisterDoctorShceduleAdapter(this, list);
        listView.setAdapter(adapter);
        // A null or empty list shows the "no result" text; any rows hide it.
        if (list == null || list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The row position indexes the adapter directly, so the schedule passed on is exactly the
        // tapped row.
        ListItemRegisterDoctorSchedule schedule = (ListItemRegisterDoctorSchedule) adapter.getItem(position);
        Intent it = new Intent(this, RegisterActivity.class);
        it.putExtra("doctorName", doctorName);
        it.putExtra("doctorPosition", doctorPosition);
        it.putExtra("deptName", deptName);
        it.putExtra("schedule", schedule);
        startActivity(it);
    }
}
