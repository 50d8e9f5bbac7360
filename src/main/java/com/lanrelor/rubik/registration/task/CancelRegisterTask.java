/*
 * Pairs a request for api "G004006" with this object as its callback. The caller adds the
 * parameters to the public request and sends it; a successful answer shows a toast and closes the
 * activity.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.Toaster;

/**
 * Cancels a booking via api "G004006"; on success the screen says so and closes.
 */
public class CancelRegisterTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public CancelRegisterTask(Activity client, Object tag) {
        super(client, tag);
        request = new AppHttpRequest(client, this);
        request.api = "G004006";
    }

    @Override
    public final void deliverResult(Object result) {
        Toaster.show(activity, R.string.register_cancel_success);
        // Runs only on success; the request itself shows errors in a toast.
        activity.finish();
    }
}
