package com.baidu.navisdk.ui.routeguide.subview;

/**
 * Rewrites the continue-navigation history from the panel's current nodes.
 */
class HistoryResetTask implements Runnable {
    final SimpleGuidePanel panel;

    HistoryResetTask(SimpleGuidePanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.resetContinueHistory();
    }
}
