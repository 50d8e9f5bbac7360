/*
 * Robolectric tests for SimpleGuidePanel that build its view tree by hand, feed it Bundles through
 * updateData and bindGuideInfo, and read back what it wrote into the child views. panel() must run
 * first in each test, because it sets the shared root field that view() searches. Some tests
 * change static state, BNavConfig.pRGLocateMode and RoutePlanModel.sNavNodeList; the locate mode
 * is put back in a finally block so that later tests see the default again.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.model.ContinueNaviHistoryHelper;
import com.baidu.navisdk.util.SysOSAPI;
import com.lanrelor.ywczyy.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

import testing.AppTest;

public class SimpleGuidePanelTest extends AppTest {

    /**
     * Set by panel() and read by view(); calling view() before panel() would dereference null.
     */
    private FrameLayout root;

    /**
     * The id is set before the view is attached, so findViewById on the root finds it, both for
     * the panel and for view(). The same view is returned with the type it was passed as.
     */
    private <V extends View> V add(ViewGroup parent, V view, int id) {
        view.setId(id);
        parent.addView(view);
        return view;
    }

    /** The panel view the navigation host hands in, with the children the panel looks up. */
    private SimpleGuidePanel panel() {
        // The activity is fully set up, so setContentView below attaches the tree to a live window
        // before the panel is built on it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context c = activity;
        root = new FrameLayout(c);
        add(root, new RelativeLayout(c), R.string.exit_tip);
        add(root, new FrameLayout(c), R.string.app_descrip);
        add(root, new RelativeLayout(c), R.string.age);
        add(root, new ImageView(c), R.string.back_home);
        // Three children are nested under this container rather than under the root. findViewById
        // still reaches them because it searches the whole subtree.
        RelativeLayout loading = add(root, new RelativeLayout(c), R.string.dialog_loading_photo);
        for (int id : new int[] {R.string.user_next_times, R.string.dialog_loading_text, R.string.note_import}) {
            add(loading, new RelativeLayout(c), id);
        }
        add(root, new ImageView(c), R.string.sex_man);
        // The horizontal style makes the bar determinate, so getProgress reports the values the
        // panel sets instead of an indeterminate bar's.
        add(root, new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal), R.string.photo_take);
        add(root, new RelativeLayout(c), R.string.photo_loc);
        add(root, new ImageView(c), R.string.list_no_data);
        for (int id : new int[] {R.string.sex_feman, R.string.photo_cancle, R.string.submit_reg, R.string.search_button, R.string.list_no_sequence}) {
            add(root, new TextView(c), id);
        }
        activity.setContentView(root);
        return new SimpleGuidePanel(c, root, null);
    }

    /**
     * Generic so callers can assign the result straight to a TextView or an ImageView. A wrong
     * target type fails with ClassCastException at the assignment.
     */
    private <V extends View> V view(int id) {
        return root.findViewById(id);
    }

    /**
     * "updatetype" carries the type, and pairs is read as key, value, key, value. String values go
     * in with putString and anything else is cast to Integer for putInt. Any other value type
     * throws ClassCastException, and an odd count runs past the end of the array.
     */
    private Bundle update(int type, Object... pairs) {
        Bundle bundle = new Bundle();
        bundle.putInt("updatetype", type);
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof String) {
                bundle.putString((String) pairs[i], (String) pairs[i + 1]);
            } else {
                bundle.putInt((String) pairs[i], (Integer) pairs[i + 1]);
            }
        }
        return bundle;
    }

    /**
     * Requires exactly one AbsoluteSizeSpan per expected unit. Each span must cover that unit
     * string and be sized 15 times SysOSAPI.density, truncated to int. Spans are matched in the
     * order getSpans returns them, so "小时" must come before "分钟".
     */
    private static void assertSized(CharSequence text, String... units) {
        Spanned spanned = (Spanned) text;
        AbsoluteSizeSpan[] spans = spanned.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        assertEquals(units.length, spans.length);
        for (int i = 0; i < units.length; i++) {
            assertEquals(units[i], text.subSequence(spanned.getSpanStart(spans[i]), spanned.getSpanEnd(spans[i])).toString());
            assertEquals((int) (15 * SysOSAPI.density), spans[i].getSize());
        }
    }

    @Test
    public void updateDataShowsTheNextTurnAndTheTotals() {
        SimpleGuidePanel panel = panel();
        // Type 1 carries the next maneuver. A remaining 1500 m shows as 1.5 followed by 公里, the
        // resid drawable goes into the turn icon, and the road name goes into its text view.
        panel.updateData(update(1, "remain_dist", 1500, "start_dist", 3000, "resid", R.drawable.ico_user_info, "road_name", "中山路"));
        TextView secondary = view(R.string.sex_feman);
        assertEquals("1.5公里", secondary.getText().toString());
        assertSized(secondary.getText(), "公里");
        assertTrue(shows((ImageView) view(R.string.sex_man), R.drawable.ico_user_info));
        assertEquals("中山路", ((TextView) view(R.string.photo_cancle)).getText().toString());

        // Type 2 carries the trip totals. 800 stays in 米, and 5400 seconds splits as 5400 / 3600 =
        // 1 hour with 1800 s = 30 minutes left over, which gives two unit spans.
        panel.updateData(update(2, "totaldist", 800, "totaltime", 5400));
        TextView distance = view(R.string.submit_reg);
        TextView time = view(R.string.search_button);
        assertEquals("800米", distance.getText().toString());
        assertSized(distance.getText(), "米");
        assertEquals("1小时30分钟", time.getText().toString());
        assertSized(time.getText(), "小时", "分钟");

        // updateData takes totals from type 2 only, so a type 3 bundle carrying totaldist leaves
        // the shown distance as it was.
        panel.updateData(update(3, "totaldist", 100));
        assertEquals("800米", distance.getText().toString());
    }

    @Test
    public void progressIsTheShareCoveredClampedAndFullWhenDone() {
        SimpleGuidePanel panel = panel();
        ProgressBar progress = view(R.string.photo_take);
        // Progress is the share already covered: (500 - 200) / 500 = 60 percent.
        panel.updateData(update(1, "remain_dist", 200, "start_dist", 500));
        assertEquals(60, progress.getProgress());
        // A remaining distance beyond the start distance would give a negative share, so the
        // result is clamped to 0.
        panel.updateData(update(1, "remain_dist", 600, "start_dist", 500));
        assertEquals(0, progress.getProgress());
        // When nothing is left, the bar is full at 100.
        panel.updateData(update(1, "remain_dist", 0, "start_dist", 500));
        assertEquals(100, progress.getProgress());
    }

    @Test
    public void sequenceNumberPicksTheIconBand() {
        SimpleGuidePanel panel = panel();
        ImageView icon = view(R.string.list_no_data);
        // Each row pairs a sequence number with the drawable expected for it. 3 and 5 share one
        // drawable, so both ends of that band are checked.
        int[][] bands = {{2, R.drawable.color_type_vaccine_float}, {3, R.drawable.default_ptr_flip},
                {5, R.drawable.default_ptr_flip}, {6, R.drawable.color_type_shape_single}};
        for (int[] band : bands) {
            panel.setSequenceNumber(band[0]);
            assertTrue(shows(icon, band[1]));
            assertEquals(String.valueOf(band[0]), ((TextView) view(R.string.list_no_sequence)).getText().toString());
        }
        // The mode is set before a fresh panel() is built, and the finally block restores 1 so
        // that other tests run with the default.
        BNavConfig.pRGLocateMode = 2;
        try {
            panel = panel();
            icon = view(R.string.list_no_data);
            // In this mode the icon is fixed and the number is hidden, and setSequenceNumber no
            // longer changes the icon.
            assertTrue(shows(icon, R.drawable.color_type_home_header_selector));
            assertEquals(View.GONE, view(R.string.list_no_sequence).getVisibility());
            panel.setSequenceNumber(6);
            assertTrue(shows(icon, R.drawable.color_type_home_header_selector));
        } finally {
            BNavConfig.pRGLocateMode = 1;
        }
    }

    @Test
    public void nearTheNextNodeItIsDroppedAndTheHistoryRewritten() {
        SimpleGuidePanel panel = panel();
        RoutePlanNode start = new RoutePlanNode("家"), via = new RoutePlanNode("药房"), end = new RoutePlanNode("医院");
        // The node list is static, so it is cleared before the start, via and end nodes are
        // loaded.
        RoutePlanModel.sNavNodeList.clear();
        RoutePlanModel.sNavNodeList.addAll(Arrays.asList(start, via, end));
        // Three bindGuideInfo calls, the middle one with only a resid. After them the via node has
        // been removed, and the road name and totals from the third call are shown.
        panel.bindGuideInfo(update(1, "resid", R.drawable.ico_user_default, "remain_dist", 150, "start_dist", 400));
        panel.bindGuideInfo(update(1, "resid", R.drawable.ico_user_info));
        panel.bindGuideInfo(update(1, "resid", R.drawable.ico_user_info, "remain_dist", 100, "start_dist", 400,
                "road_name", "解放路", "totaldist", 2000, "totaltime", 600));
        assertEquals(Arrays.asList(start, end), RoutePlanModel.sNavNodeList);
        assertEquals("解放路", ((TextView) view(R.string.photo_cancle)).getText().toString());
        // bindGuideInfo also takes totals from a type 1 bundle: 2000 m becomes 2公里 and 600 s
        // becomes 10分钟.
        assertEquals("2公里", ((TextView) view(R.string.submit_reg)).getText().toString());
        assertEquals("10分钟", ((TextView) view(R.string.search_button)).getText().toString());
        // The history is written off the calling thread, so it is polled. The expected value is
        // the names of the nodes after the first, which here is only the end node.
        waitFor(() -> "医院".equals(app.getSharedPreferences(ContinueNaviHistoryHelper.PREFERENCES, 0)
                .getString(ContinueNaviHistoryHelper.KEY, null)));
        // With only the start and end left, another near-node update removes nothing.
        panel.bindGuideInfo(update(1, "resid", R.drawable.ico_user_info, "remain_dist", 100, "start_dist", 400));
        assertEquals(2, RoutePlanModel.sNavNodeList.size());

        // Updates in a row while earlier rewrites still run: the history ends as the nodes left.
        RoutePlanModel.sNavNodeList.clear();
        for (int i = 0; i < 40; i++) {
            RoutePlanModel.sNavNodeList.add(new RoutePlanNode("站" + i));
        }
        for (int i = 0; i < 20; i++) {
            panel.bindGuideInfo(update(1, "resid", R.drawable.ico_user_info, "remain_dist", 100, "start_dist", 400));
        }
        // Twenty updates on forty nodes leave 站0 plus 站21 to 站39. The expected history is
        // therefore those last nineteen names joined by newlines, and the final write must match
        // it.
        StringBuilder left = new StringBuilder("站21");
        for (int i = 22; i < 40; i++) {
            left.append("\n站").append(i);
        }
        waitFor(() -> left.toString().equals(app.getSharedPreferences(ContinueNaviHistoryHelper.PREFERENCES, 0)
                .getString(ContinueNaviHistoryHelper.KEY, null)));
    }

    @Test
    public void showHideSlideAndStyle() {
        SimpleGuidePanel panel = panel();
        View top = view(R.string.exit_tip);
        View bottom = view(R.string.photo_loc);
        TextView road = view(R.string.photo_cancle);
        // hide uses INVISIBLE rather than GONE, so the top and bottom bars keep their space in the
        // layout.
        panel.hide();
        assertEquals(View.INVISIBLE, top.getVisibility());
        assertEquals(View.INVISIBLE, bottom.getVisibility());
        panel.show();
        assertEquals(View.VISIBLE, bottom.getVisibility());

        road.setVisibility(View.GONE);
        // Sliding in from the hidden state starts an animation on the bottom bar and makes the
        // road name visible again.
        panel.slideInPanel();
        assertNotNull(bottom.getAnimation());
        assertEquals(View.VISIBLE, road.getVisibility());
        bottom.setAnimation(null);
        // A second slide-in right after the first starts no new animation.
        panel.slideInPanel();
        assertNull(bottom.getAnimation());
        panel.slideOutPanel();
        Animation slideOut = bottom.getAnimation();
        // The slide-out animation is run to its end by hand: it is initialized, started at 0 and
        // sampled at 10000 ms, which is past its end. Its end handling then hides the road name.
        slideOut.initialize(1, 1, 1, 1);
        slideOut.setStartTime(0);
        slideOut.getTransformation(10000, new Transformation());
        assertEquals(View.GONE, road.getVisibility());
        bottom.setAnimation(null);
        panel.fadeInPanel();
        assertNotNull(bottom.getAnimation());

        // The selected and unselected styles give the road name different text colours. The
        // unselected style also sets the colour of the sequence number.
        panel.setSelectedStyle(true);
        assertEquals(-11775138, road.getCurrentTextColor());
        panel.setSelectedStyle(false);
        assertEquals(-1, road.getCurrentTextColor());
        assertEquals(-4997951, ((TextView) view(R.string.list_no_sequence)).getCurrentTextColor());
        panel.hideHomeButton();
        assertEquals(View.GONE, view(R.string.back_home).getVisibility());
        // The middle container returns true for a touch, so it consumes the event.
        assertTrue(view(R.string.age).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 0, 0, 0)));
    }
}
