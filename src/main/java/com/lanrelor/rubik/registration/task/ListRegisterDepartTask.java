/*
 * Loads the department list with the paged HTTP request for API code G004001 and hands it to a
 * DepartListFragment. The pager drives the load through loadNextPage, and hasMore and
 * cancelRequest pass straight through to the same request object, so the paging state lives there.
 * deliverResult expects the list that parseResponse returns.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.DepartListFragment;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class ListRegisterDepartTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    /**
     * This one request, built in the constructor, serves every load and cancel of this task.
     */
    private AppHttpPageRequest request;

    public ListRegisterDepartTask(Activity client, Object tag) {
        super(client, tag);
        request = new AppHttpPageRequest(client, this);
        request.api = "G004001";
    }

    @Override
    public final Object parseResponse(JSONObject body) {
        // optJSONArray gives null when "list" is absent or is not an array, and that null goes to
        // parseList unchanged.
        JSONArray array = body.optJSONArray("list");
        ArrayList<ListItemRegisterDepartModel> list = new ArrayList<ListItemRegisterDepartModel>();
        ParseUtil.parseList(list, array, ListItemRegisterDepartModel.class);
        return list;
    }

    @Override
    public final void deliverResult(Object result) {
        ArrayList<ListItemRegisterDepartModel> list = (ArrayList<ListItemRegisterDepartModel>) result;
        ((DepartListFragment)getTarget()).onLoadFinished(list);
    }

    @Override
    public final int getStartPage() {
        return 0;
    }

    @Override
    public final int getPageLimit() {
        // The -1 limit, like the start page of 0, goes back to the pager unchanged.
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
