/*
 * Submits a registration as a single, unpaged request for API code G004003 and wraps the whole
 * response body in a RegisterResult. Callers add form values with putParams. The result is then
 * routed by the type of the calling activity.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.RegisterActivity;
import com.lanrelor.rubik.registration.RegisterWithBoundTreatecardActivity;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

public class RegisterTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public RegisterTask(Activity client, Object tag) {
        super(client, tag);
        request = new AppHttpRequest(client, this);
        request.api = "G004003";
    }

    @Override
    public final Object parseResponse(JSONObject body) {
        return new RegisterResult(body);
    }

    @Override
    public final void deliverResult(Object result) {
        RegisterResult register = (RegisterResult) result;
        // A RegisterActivity goes to the detail screen and ignores the result, a
        // RegisterWithBoundTreatecardActivity receives it, and any other activity gets nothing.
        if (activity instanceof RegisterActivity) {
            ((RegisterActivity) activity).gotoRegisterDetail();
        } else if (activity instanceof RegisterWithBoundTreatecardActivity) {
            ((RegisterWithBoundTreatecardActivity) activity).onRegisterResult(register);
        }
    }

    /**
     * Copies each map entry into the request, so call it before the request is sent. Every key
     * must be a String: toArray into a String array throws ArrayStoreException otherwise.
     */
    public final void putParams(Map params) {
        Set<String> set = params.keySet();
        String[] keys = set.toArray(new String[params.size()]);
        for (String key : keys) {
            request.addParam(key, params.get(key));
        }
    }
}
