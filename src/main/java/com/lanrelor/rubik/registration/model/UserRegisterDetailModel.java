/*
 * Copies eight string fields of one registration's detail from a JSON object, keyed by snake_case
 * names.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class UserRegisterDetailModel {

    public String id;
    public String deptName;
    public String sex;
    public String preDate;
    public String idCard;
    public String name;
    public String phone;
    public String amPmFlag;

    public UserRegisterDetailModel(JSONObject json) {
        // On a null object every field stays null; otherwise a missing key gives an empty string
        // rather than null.
        if (json != null) {
            id = json.optString("id");
            deptName = json.optString("dept_name");
            sex = json.optString("sex");
            preDate = json.optString("pre_date");
            idCard = json.optString("id_card");
            name = json.optString("name");
            phone = json.optString("phone");
            amPmFlag = json.optString("am_pm_flag");
        }
    }
}
