// Stand-in for the navigation SDK's dialog (the SDK is not served): its button listener.
package com.baidu.navisdk.ui.widget;

public class BNDialog {

    public interface OnNaviClickListener {
        void onClick();
    }
}
