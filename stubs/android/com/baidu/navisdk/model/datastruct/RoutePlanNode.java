// Stand-in for the navigation SDK's route node (the SDK is not served): a named stop.
package com.baidu.navisdk.model.datastruct;

public class RoutePlanNode {

    public final String name;

    public RoutePlanNode(String name) {
        this.name = name;
    }
}
