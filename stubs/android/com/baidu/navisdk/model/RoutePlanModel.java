// Stand-in for the navigation SDK's route plan (the SDK is not served): the nodes of the route.
package com.baidu.navisdk.model;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

import java.util.ArrayList;

public final class RoutePlanModel {

    public static ArrayList<RoutePlanNode> sNavNodeList = new ArrayList<RoutePlanNode>();

    private RoutePlanModel() {
    }
}
