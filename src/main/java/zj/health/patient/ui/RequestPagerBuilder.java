/*
 * Configures a paged request through chained calls: api names the call, param adds parameters, and
 * parseList names the answer's array key and model class. It is also the request's own callback,
 * so each answer's array is parsed into a new list of models, and the inherited deliverResult
 * hands that list to the target. The paging calls pass straight through to the request.
 */
package zj.health.patient.ui;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.ParseUtil;

/**
 * Builds a paged call whose answer holds a list of models; each page goes to the target.
 */
public class RequestPagerBuilder extends RequestCallBackAdapter implements ListPagerRequestListener {

    private final AppHttpPageRequest request;
    private String listKey;
    private Class model;

    public RequestPagerBuilder(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpPageRequest(activity, this);
    }

    public RequestPagerBuilder api(String api) {
        request.api = api;
        return this;
    }

    public RequestPagerBuilder param(String key, String value) {
        request.addParam(key, value);
        return this;
    }

    public RequestPagerBuilder parseList(String key, Class model) {
        this.listKey = key;
        this.model = model;
        return this;
    }

    @Override
    public Object parseResponse(JSONObject response) {
        // A fresh list per answer means each delivery holds only that page's models; a missing
        // array key gives an empty list.
        ArrayList list = new ArrayList();
        ParseUtil.parseList(list, response.optJSONArray(listKey), model);
        return list;
    }

    @Override
    public int getStartPage() {
        return 0;
    }

    @Override
    public int getPageLimit() {
        return -1;
    }

    @Override
    public void loadNextPage() {
        request.loadPage();
    }

    @Override
    public void cancelRequest() {
        request.cancel();
    }

    @Override
    public boolean hasMore() {
        return request.hasMore();
    }
}
