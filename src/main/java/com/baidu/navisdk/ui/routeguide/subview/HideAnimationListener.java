/*
 * Hides the guide panel's road-name text when the animation this listens to ends; the start and
 * repeat callbacks do nothing.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;
import android.view.animation.Animation;

/**
 * At the end of the panel's slide, hides the road name.
 */
class HideAnimationListener implements Animation.AnimationListener {
    final SimpleGuidePanel panel;

    HideAnimationListener(SimpleGuidePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE also frees the space the text took in the layout.
        panel.roadNameText.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
