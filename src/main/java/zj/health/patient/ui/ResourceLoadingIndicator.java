package zj.health.patient.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A list row with a loading text, shown while a page is being loaded.
 */
public class ResourceLoadingIndicator {

    private final FrameLayout view;
    private final TextView textView;

    public ResourceLoadingIndicator(Context context, int textRes) {
        view = new FrameLayout(context);
        textView = new TextView(context);
        textView.setText(textRes);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 24, 0, 24);
        view.addView(textView);
    }

    /**
     * Adds the row as the list's header, else as its footer.
     */
    public void bind(HeaderFooterListAdapter adapter, boolean header, boolean loading) {
        if (header) {
            adapter.addHeader(view);
        } else {
            adapter.addFooter(view);
        }
        setLoading(loading);
    }

    public void setLoading(boolean loading) {
        textView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
