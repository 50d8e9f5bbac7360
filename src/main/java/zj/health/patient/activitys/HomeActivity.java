/*
 * Runs the home screen. onCreate inflates the layout and injects views and tile handlers through
 * ButterKnife. It loads page items with HomePageConfig, feeds them to an auto-looping pager,
 * builds three indicator dots for that pager, and then checks for updates. The pager loops only
 * while the activity is resumed, and the login icon is refreshed on every resume. Back must be
 * pressed twice within three seconds to finish, and a successful login started from the ask-online
 * tile continues to the question list.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.HomePageConfig;
import com.lanrelor.rubik.adapter.HomePagerAdapter;
import com.lanrelor.rubik.askonline.activity.AskOnlineListActivity;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.lanrelor.ywczyy.R;
import com.pelvofen.widget.loop.viewpager.AutoLoopViewPager;

import butterknife.ButterKnife;
import zj.health.patient.utils.Toaster;

public class HomeActivity extends Activity {

    @SuppressWarnings("rawtypes")
    private HomePagerAdapter pagerAdapter;

    TableRow dotRow;
    TextView noteText;
    ImageButton loginButton;
    AutoLoopViewPager viewPager;
    ImageView firstDot;
    ImageView secondDot;
    ImageView thirdDot;

    /**
     * HomePageConfig.load fills this array before the adapter is built, so the adapter receives
     * the filled array.
     */
    private SparseArray items = new SparseArray();

    private long delay = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home);
        // Must run before any view field is used below; until then they are all null.
        ButterKnife.inject(this);
        viewPager.setNoteText(noteText);
        HomePageConfig.load(this, items);
        pagerAdapter = new HomePagerAdapter(this, items);
        viewPager.setAdapter(pagerAdapter);
        // Drops any dots already in the row so that exactly three are added, a count fixed here
        // rather than taken from items.
        dotRow.removeAllViews();
        final int size = 3;
        for (int i = 0; i < size; i++) {
            ImageView dot = new ImageView(this);
            dot.setAdjustViewBounds(true);
            // Only the first dot starts with the focused drawable.
            if (i == 0) {
                dot.setImageResource(R.drawable.bg_dot_focused);
            } else {
                dot.setImageResource(R.drawable.bg_dot_normal);
            }
            // These values are in pixels: each dot is 15 by 15 with a 7-pixel left margin.
            TableRow.LayoutParams lp = new TableRow.LayoutParams(
                    15, 15);
            lp.leftMargin = 7;
            lp.gravity = Gravity.CENTER_VERTICAL;
            dotRow.addView(dot, lp);
            viewPager.dots.add(dot);
        }
        // The pager gets the same two drawables used above, so the dots it swaps match the ones
        // built here.
        viewPager.setFocused(R.drawable.bg_dot_focused);
        viewPager.setNormal(R.drawable.bg_dot_normal);
        viewPager.setChange(true);
        UpdateUitl.checkUpdate(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent carrying exit=true delivered to a running instance closes it.
        if (intent != null && intent.getBooleanExtra("exit", false)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loop restarts only when loopEnabled is set, while onPause always stops it.
        if (viewPager.loopEnabled)
            viewPager.startLoop();
        // Resets the icon on every resume so that it reflects a login or logout done on another
        // screen.
        if (AppContext.isLogin) {
            loginButton.setImageResource(R.drawable.btn_user_logined_selector);
        } else {
            loginButton.setImageResource(R.drawable.btn_user_unlogin_selector);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewPager.stopLoop();
    }

    public void selftest(View view) {
        startActivity(new Intent(HomeActivity.this, SymptomCheckActivity.class));
    }

    private long lastBackPressTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long time = System.currentTimeMillis();
            // For example, a press at 10000 ms shows the tip and records the time; a press at
            // 12500 ms (2500 < 3000) finishes, while one at 14000 ms would show the tip again.
            if (time - lastBackPressTime < 3000) {
                finish();
            } else {
                Toaster.show(this, R.string.exit_tip);
                lastBackPressTime = time;
                return true;
            }
        }
        // Other keys, and the back press that finishes, return false and get default handling.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only request 1 from AskOnlineClickListener with result code 1002 opens the list; any
        // other result is ignored.
        if (requestCode == 1 && resultCode == 1002) {
            startActivity(new Intent(this, AskOnlineListActivity.class));
        }
    }
}
