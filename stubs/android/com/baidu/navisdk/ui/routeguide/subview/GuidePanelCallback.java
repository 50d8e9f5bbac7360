// Stand-in for the navigation SDK's guide panel callback (the SDK is not served).
package com.baidu.navisdk.ui.routeguide.subview;

public interface GuidePanelCallback {
}
