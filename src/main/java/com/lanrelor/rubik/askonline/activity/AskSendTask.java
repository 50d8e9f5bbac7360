/*
 * Sends one reply in a question dialogue through the ZX001004 API and appends the message the
 * server returns to AskOnlineDetailsActivity's list. The activity fills the request with setParams
 * and then sends it. The response is parsed into an AskDetailModel, and deliverResult clears the
 * input box and refreshes the list. The ListPagerRequestListener methods describe a single unpaged
 * request: start page 0, limit -1, and hasMore always false.
 */
package com.lanrelor.rubik.askonline.activity;

import android.app.Activity;

import com.lanrelor.rubik.askonline.model.AskDetailModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class AskSendTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * One request object serves every send from the same activity, so each setParams call adds its
     * params to this same object.
     */
    AppHttpRequest request;

    public AskSendTask(Activity context, Object object) {
        super(context, object);
        request = new AppHttpRequest(context, this);
        request.api = "ZX001004";
    }

    public final AskSendTask setParams(Map<String, String> params) {
        Iterator<String> it = params.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            request.addParam(key, params.get(key));
        }
        return this;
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
    public final Object parseResponse(JSONObject response) {
        AskDetailModel detailModel = new AskDetailModel();
        detailModel.time = response.optString("time");
        detailModel.content = response.optString("content");
        return detailModel;
    }


    @Override
    public final void deliverResult(Object data) {
        // ensureMessageList runs before the append because a reply can return before any page has
        // created the list, and updateList is given the new size as the row to select.
        AskDetailModel model = (AskDetailModel) data;
        if (target instanceof AskOnlineDetailsActivity) {
            ((AskOnlineDetailsActivity) target).talkEdit.setText(null);
            ((AskOnlineDetailsActivity) target).ensureMessageList();
            ((AskOnlineDetailsActivity) target).messages.add(model);
            ((AskOnlineDetailsActivity) target).updateList(((AskOnlineDetailsActivity) target).messages.size());
        }
    }


    @Override
    public final void loadNextPage() {
        // Resends the same request with the params already added to it.
        request.send();
    }

    @Override
    public final void cancelRequest() {

    }

    @Override
    public final boolean hasMore() {
        return false;
    }
}
