/*
 * Loads a doctor's schedules with the paged request for API code G004002, the code
 * ListRegisterSchedulesTask also uses. Here the "list" array becomes
 * ListItemRegisterDoctorSchedule models, which go to RegisterDoctorScheduleActivity.showSchedules.
 * The public request field lets callers reach the request object directly. Loading, more-pages
 * checks and cancelling all go through that object.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.RegisterDoctorScheduleActivity;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class RegisterDoctorScheduleTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    public AppHttpPageRequest request;

    public RegisterDoctorScheduleTask(Activity client, Object tag) {
        super(client, tag);
        request = new AppHttpPageRequest(client, this);
        request.api = "G004002";
    }

    @Override
    public final Object parseResponse(JSONObject body) {
        // A missing or non-array "list" makes optJSONArray return null, which is handed to
        // parseList as is.
        JSONArray array = body.optJSONArray("list");
        ArrayList<ListItemRegisterDoctorSchedule> list = new ArrayList<ListItemRegisterDoctorSchedule>();
        ParseUtil.parseList(list, array, ListItemRegisterDoctorSchedule.class);
        return list;
    }

    @Override
    public final void deliverResult(Object result) {
        ArrayList<ListItemRegisterDoctorSchedule> list = (ArrayList<ListItemRegisterDoctorSchedule>) result;
        ((RegisterDoctorScheduleActivity) getTarget()).showSchedules(list);
    }

    @Override
    public final int getStartPage() {
        return 0;
    }

    @Override
    public final int getPageLimit() {
        // The start page of 0 and this -1 limit go back to the pager as they are.
        return -1;
    }

    @Override
    public final void loadNextPage() {
        request.loadPage();
    }

    @Override
    public final void cancelRequest() {
        request.cancel();
    }

    @Override
    public final boolean hasMore() {
        return request.hasMore();
    }

}
