// Stand-in for the navigation SDK's continue-navigation history (the SDK is not served): the
// names of the stops still ahead, kept in SharedPreferences, one per line.
package com.baidu.navisdk.ui.routeguide.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

public class ContinueNaviHistoryHelper {

    public static final String PREFERENCES = "continue_navi_history";
    public static final String KEY = "histories";

    private final SharedPreferences preferences;

    private ContinueNaviHistoryHelper(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static ContinueNaviHistoryHelper getInstance(Context context) {
        return new ContinueNaviHistoryHelper(context);
    }

    public void clearAllHistories() {
        preferences.edit().remove(KEY).commit();
    }

    public void addHistory(RoutePlanNode node) {
        String histories = preferences.getString(KEY, "");
        preferences.edit().putString(KEY, histories.isEmpty() ? node.name : histories + "\n" + node.name).commit();
    }
}
