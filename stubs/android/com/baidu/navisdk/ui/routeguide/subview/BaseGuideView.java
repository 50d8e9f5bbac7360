// Stand-in for the navigation SDK's guide view base class (the SDK is not served).
package com.baidu.navisdk.ui.routeguide.subview;

public abstract class BaseGuideView {

    public GuidePanelCallback callback;

    public abstract void show();

    public abstract void hide();
}
