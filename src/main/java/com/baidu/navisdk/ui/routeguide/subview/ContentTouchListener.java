package com.baidu.navisdk.ui.routeguide.subview;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes the touches on the guide panel so they do not reach the map beneath.
 */
class ContentTouchListener implements View.OnTouchListener {
    final SimpleGuidePanel panel;

    ContentTouchListener(SimpleGuidePanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
