/*
 * Loads the user's booking history with the paged request for API code G004004 and passes it to a
 * UserBookHistoryFragment. parseResponse turns the "list" array into history models, and
 * deliverResult casts the result back to that list. Paging, more-pages checks and cancelling all
 * pass through to one private request object.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.UserBookHistoryFragment;
import com.lanrelor.rubik.registration.model.ListItemRegisterBookHistoryModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class ListUserBookHistoryTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest request;

    public ListUserBookHistoryTask(Activity client, Object tag) {
        super(client, tag);
        request = new AppHttpPageRequest(client, this);
        request.api = "G004004";
    }

    @Override
    public final Object parseResponse(JSONObject body) {
        // optJSONArray gives null if the key is missing or is not an array. The history model's
        // constructor has no null check on its JSON.
        JSONArray array = body.optJSONArray("list");
        ArrayList<ListItemRegisterBookHistoryModel> list = new ArrayList<ListItemRegisterBookHistoryModel>();
        ParseUtil.parseList(list, array, ListItemRegisterBookHistoryModel.class);
        return list;
    }

    @Override
    public final void deliverResult(Object result) {
        ArrayList<ListItemRegisterBookHistoryModel> list = (ArrayList<ListItemRegisterBookHistoryModel>) result;
        ((UserBookHistoryFragment) getTarget()).onLoadFinished(list);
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
        // No page number is passed here; the request object itself decides which page it loads
        // next.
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
