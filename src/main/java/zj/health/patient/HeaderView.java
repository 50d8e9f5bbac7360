/*
 * Looks up the activity's header views by fixed ids once, in the constructor, so the activity's
 * layout must already be set and must contain them. The back button finishes the activity. The
 * other methods change a view's visibility or the title and return this, so calls can be chained.
 */
package zj.health.patient;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.R;

/**
 * Drives the header of the activity's layout: a back button that finishes the activity, the
 * title and an optional right button.
 */
public class HeaderView {

    private final View backButton;
    private final TextView titleView;
    private final View rightButton;

    public HeaderView(final Activity activity) {
        backButton = activity.findViewById(R.id.header_left_small);
        titleView = (TextView) activity.findViewById(R.id.header_title);
        rightButton = activity.findViewById(R.id.header_right_small);
        // The listener captures the activity, so the back button finishes the activity that built
        // this header.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public HeaderView enableBackButton() {
        backButton.setVisibility(View.VISIBLE);
        return this;
    }

    public HeaderView hideBack() {
        backButton.setVisibility(View.GONE);
        return this;
    }

    public HeaderView setTitle(int res) {
        titleView.setText(res);
        return this;
    }

    public HeaderView setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public HeaderView showRight() {
        rightButton.setVisibility(View.VISIBLE);
        return this;
    }
}
