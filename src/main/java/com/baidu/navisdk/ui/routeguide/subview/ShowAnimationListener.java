/*
 * Makes the guide panel's road-name text visible when the animation this listens to ends; the
 * start and repeat callbacks do nothing.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;
import android.view.animation.Animation;

/**
 * At the end of the panel's slide, shows the road name.
 */
class ShowAnimationListener implements Animation.AnimationListener {
    final SimpleGuidePanel panel;

    ShowAnimationListener(SimpleGuidePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Undoes the GONE that HideAnimationListener sets, so the text takes its layout space
        // again.
        panel.roadNameText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
