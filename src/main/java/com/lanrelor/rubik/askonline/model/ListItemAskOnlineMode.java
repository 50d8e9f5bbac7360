/*
 * Holds one consultation list entry parsed from a JSON object with snake_case keys; absent keys
 * become 0 for the numbers and an empty string for the text fields. The no-argument constructor
 * leaves every string field null.
 */
package com.lanrelor.rubik.askonline.model;

import org.json.JSONObject;

public class ListItemAskOnlineMode {

    public ListItemAskOnlineMode() {
    }

    public ListItemAskOnlineMode(JSONObject obj) {
        this.id = obj.optInt("id");
        this.userId = obj.optInt("user_id");
        this.loginName = obj.optString("login_name");
        this.topic = obj.optString("topic");
        this.statusU  = obj.optString("status_u");
        this.statusH = obj.optString("status_h");
        this.date = obj.optString("date");
    }

    public int id;
    public int userId;
    public String loginName;
    public String topic;
    public String statusU;
    public String statusH;
    public String date;

}
