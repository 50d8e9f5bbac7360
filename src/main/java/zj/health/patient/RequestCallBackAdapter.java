package zj.health.patient;

import android.app.Activity;

import java.util.List;

import org.json.JSONObject;

import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.PagedItemFragment;

/**
 * Callback of one request: parseResponse runs off the main thread, deliverResult on it and by
 * default hands the result to the target.
 */
public class RequestCallBackAdapter {

    protected final Activity activity;
    protected final Object target;

    public RequestCallBackAdapter(Activity activity, Object target) {
        this.activity = activity;
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }

    /**
     * The answer as the result, unless a task parses it.
     */
    public Object parseResponse(JSONObject response) {
        return response;
    }

    public void deliverResult(Object result) {
        if (target instanceof BaseLoadingActivity) {
            ((BaseLoadingActivity) target).onDataLoaded(result);
        } else if (target instanceof PagedItemFragment) {
            ((PagedItemFragment) target).onLoadFinished((List) result);
        }
    }
}
