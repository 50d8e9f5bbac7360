/*
 * Holds a department's code and name read from a JSON object; optString turns a missing key into
 * "" rather than null.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class ListItemRegisterDepartModel {

    public String deptCode;
    public String deptName;

    public ListItemRegisterDepartModel(JSONObject json) {
        deptCode = json.optString("dept_code");
        deptName = json.optString("dept_name");
    }
}
