/*
 * Submits a new question through the ZX001005 API and tells MyAskOnlineActivity to close once a
 * response comes back. Callers add params such as content and then send the request. The response
 * body is not inspected; it is reduced to the string "success".
 */
package com.lanrelor.rubik.askonline.activity;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class AskSubmitTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    AppHttpRequest request;

    public AskSubmitTask(Activity context, Object object) {
        super(context, object);
        request = new AppHttpRequest(context, this);
        request.api = "ZX001005";
    }

    public final AskSubmitTask addParam(String key, Object value) {
        request.addParam(key, value);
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
        // The JSON is never examined; reaching this method is itself treated as success.
        return "success";
    }


    @Override
    public final void deliverResult(Object data) {
        // With any other target the result is dropped.
        if (target instanceof MyAskOnlineActivity) {
            ((MyAskOnlineActivity) target).onSubmitResult("success");
        }
    }


    @Override
    public final void loadNextPage() {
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
