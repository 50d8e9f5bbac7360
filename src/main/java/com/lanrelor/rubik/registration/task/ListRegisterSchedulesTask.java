/*
 * Loads the doctor list with the paged request for API code G004002 and shows it in
 * RegisterDoctorListActivity. RegisterDoctorScheduleTask uses the same API code but parses the
 * same "list" array into schedule models instead. The request field is public, so callers can
 * reach the request object directly, for instance to set it up before loading.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.RegisterDoctorListActivity;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class ListRegisterSchedulesTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpPageRequest request;

    public ListRegisterSchedulesTask(Activity client, Object tag) {
        super(client, tag);
        request = new AppHttpPageRequest(client, this);
        request.api = "G004002";
    }

    @Override
    public final Object parseResponse(JSONObject body) {
        // optJSONArray returns null when "list" is absent or is not an array, and that null is
        // passed on to parseList.
        JSONArray array = body.optJSONArray("list");
        ArrayList<ListItemRegisterDoctorModel> list = new ArrayList<ListItemRegisterDoctorModel>();
        ParseUtil.parseList(list, array, ListItemRegisterDoctorModel.class);
        return list;
    }

    @Override
    public final void deliverResult(Object result) {
        ArrayList<ListItemRegisterDoctorModel> list = (ArrayList<ListItemRegisterDoctorModel>) result;
        ((RegisterDoctorListActivity) getTarget()).showDoctors(list);
    }

    @Override
    public final int getStartPage() {
        return 0;
    }

    @Override
    public final int getPageLimit() {
        return -1;
    }

    @Override
    public final void loadNextPage() {
        // Each call loads through the same request object, which also answers hasMore and handles
        // cancel.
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
