// Stand-in for the navigation SDK's route-guide screen (the SDK is not served): the activity
// and context its prompts work in.
package com.baidu.navisdk.ui.routeguide.locationprompt;

import android.app.Activity;
import android.content.Context;

public class RouteGuideActivity {

    public Activity activity;
    public Context context;
}
