package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * A paged call: each loadPage asks for the page after the last one loaded, until the answer's
 * total_page is reached.
 */
public class AppHttpPageRequest extends AppHttpRequest {

    private static final int PAGE_SIZE = 10;

    private int page = 0;
    private int totalPage = -1;
    private boolean loading;
    private boolean cancelled;

    public AppHttpPageRequest(Activity activity, RequestCallBackAdapter callback) {
        super(activity, callback);
    }

    public void loadPage() {
        if (loading || !hasMore()) {
            return;
        }
        loading = true;
        cancelled = false;
        Map<String, String> fields = new LinkedHashMap<String, String>(params);
        fields.put("page", String.valueOf(page + 1));
        fields.put("page_size", String.valueOf(PAGE_SIZE));
        post(fields);
    }

    /**
     * True until a page has told how many there are, then while pages are left.
     */
    public boolean hasMore() {
        return totalPage < 0 || page < totalPage;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    protected boolean onAnswer(JSONObject json) {
        loading = false;
        if (cancelled) {
            return false;
        }
        if (json != null) {
            page++;
            totalPage = json.optInt("total_page");
        }
        return true;
    }
}
