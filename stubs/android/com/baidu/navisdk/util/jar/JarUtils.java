// Stand-in for the navigation SDK's resource access (the SDK is not served): the app's own
// resources and animations.
package com.baidu.navisdk.util.jar;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanrelor.resource.AppContext;

public final class JarUtils {

    private JarUtils() {
    }

    public static Resources getResources() {
        return AppContext.getInstance().getResources();
    }

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
