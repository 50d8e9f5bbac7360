/*
 * Fetches one registration's detail with the single request for API code G004005 and shows it in
 * UserRegisterDetailActivity. To fit the pager interface it reports start page 0, limit -1 and no
 * further pages. Besides building the model, parseResponse stores the app config value and the
 * registration id on the activity. Those fields are therefore set before showDetail receives that
 * response's model.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.UserRegisterDetailActivity;
import com.lanrelor.rubik.registration.model.UserRegisterDetailModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class UserBookHistoryDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpRequest request;

    public UserBookHistoryDetailTask(Activity client, Object tag) {
        super(client, tag);
        request = new AppHttpRequest(client, this);
        request.api = "G004005";
    }


    @Override
    public final Object parseResponse(JSONObject body) {
        ((UserRegisterDetailActivity) getTarget()).configValue = AppConfig.getInstance(((UserRegisterDetailActivity) getTarget())).getConfigValue();
        ((UserRegisterDetailActivity) getTarget()).registerId = body.optString("id");
        return new UserRegisterDetailModel(body);
    }

    @Override
    public final void deliverResult(Object result) {
        UserRegisterDetailModel model = (UserRegisterDetailModel) result;
        ((UserRegisterDetailActivity) getTarget()).showDetail(model);
    }

    @Override
    public final int getStartPage() {
        return 0;
    }

    @Override
    public final int getPageLimit() {
        return -1;
    }

    // A single, unpaged request: loading simply re-issues it.
    @Override
    public final void loadNextPage() {
        request.send();
    }


    @Override
    public final void cancelRequest() {

    }

    @Override
    public final boolean hasMore() {
        // Always false, because the detail is a single object rather than a paged list.
        return false;
    }
}
