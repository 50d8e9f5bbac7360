/*
 * Holds one consultation message parsed from a JSON object, where absent keys become 0 or an empty
 * string; name is not read from the JSON and stays null until assigned directly.
 */
package com.lanrelor.rubik.askonline.model;

import org.json.JSONObject;

public class AskDetailModel {

    public AskDetailModel() {
    }

    public AskDetailModel(JSONObject obj) {
        this.id = obj.optInt("id");
        this.userType = obj.optInt("user_type");
        this.dialogueId = obj.optString("dialogue_id");
        this.content = obj.optString("content");
        this.time = obj.optString("time");
    }

    public int id;
    public int userType;
    public String dialogueId;
    public String content;
    public String time;
    public String name;
}
