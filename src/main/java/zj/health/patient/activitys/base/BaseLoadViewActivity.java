/*
 * Switches between loading, content and empty views found by id in the activity. Subclasses must
 * name the loading view and may name the other two.
 */
package zj.health.patient.activitys.base;

import android.view.View;

/**
 * A loading screen whose loading view shows, in place of its content, until the answer arrives.
 */
public abstract class BaseLoadViewActivity extends BaseLoadingActivity {

    protected abstract int getLoadingViewId();

    protected int getContentViewId() {
        return 0;
    }

    protected int getEmptyViewId() {
        return 0;
    }

    public void showLoading() {
        setVisible(getLoadingViewId(), true);
        setVisible(getContentViewId(), false);
        setVisible(getEmptyViewId(), false);
    }

    public void showContent() {
        setVisible(getLoadingViewId(), false);
        setVisible(getContentViewId(), true);
    }

    private void setVisible(int id, boolean visible) {
        // Id 0 stands for no view, so it is skipped, and so is any id not found in the layout;
        // showContent leaves the empty view as it is.
        View view = id == 0 ? null : findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
