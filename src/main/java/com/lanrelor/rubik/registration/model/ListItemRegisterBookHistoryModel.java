/*
 * Maps one booking-history JSON entry onto public fields, so missing keys become empty strings or
 * zero.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class ListItemRegisterBookHistoryModel {

    public String preDate;
    public String deptName;
    public int id;
    public String weekDay;

    /**
     * There is no null check here, unlike the other models, so the JSON object must be non-null.
     */
    public ListItemRegisterBookHistoryModel(JSONObject json) {
        preDate = json.optString("pre_date");
        deptName = json.optString("dept_name");
        id = json.optInt("id");
        weekDay = json.optString("week_day");
    }

}
