/*
 * Advances a ViewPager one page every four seconds while the loop runs, wrapping from the last
 * page to the first. Every page change, whether from the timer or a swipe, reaches showPage
 * through one listener, and setAdapter calls showPage too. showPage puts the adapter's page title
 * in the note text and, when change is on, marks one dot with the focused image. Callers fill the
 * public dots list, set the images and note text, and call startLoop and stopLoop themselves.
 */
package com.pelvofen.widget.loop.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager that advances one page on a timer while looping; its dots and note text follow the
 * page shown.
 */
public class AutoLoopViewPager extends ViewPager {

    private static final long LOOP_INTERVAL = 4000;

    public final List<ImageView> dots = new ArrayList<ImageView>();
    public boolean loopEnabled = true;

    private TextView noteText;
    private int focusedRes;
    private int normalRes;
    private boolean change;

    /**
     * Reposts itself after each step, so one startLoop keeps the pager moving until stopLoop
     * removes it.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                // The modulo wraps around: with 3 pages, page 2 moves to (2 + 1) % 3 = 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, LOOP_INTERVAL);
        }
    };

    public AutoLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public void setNoteText(TextView noteText) {
        this.noteText = noteText;
    }

    public void setFocused(int res) {
        this.focusedRes = res;
    }

    public void setNormal(int res) {
        this.normalRes = res;
    }

    /**
     * Whether the dots follow the page.
     */
    public void setChange(boolean change) {
        this.change = change;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        showPage(getCurrentItem());
    }

    public void startLoop() {
        // Removing first keeps repeated startLoop calls from queuing a second runnable and
        // doubling the pace.
        removeCallbacks(nextPage);
        postDelayed(nextPage, LOOP_INTERVAL);
    }

    public void stopLoop() {
        removeCallbacks(nextPage);
    }

    private void showPage(int position) {
        if (noteText != null) {
            noteText.setText(getAdapter().getPageTitle(position));
        }
        if (change) {
            for (int i = 0; i < dots.size(); i++) {
                // position % dots.size() maps a page to a dot: with 3 dots, page 4 focuses dot 1
                // and the others get the normal image.
                dots.get(i).setImageResource(i == position % dots.size() ? focusedRes : normalRes);
            }
        }
    }
}
