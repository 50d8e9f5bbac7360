/*
 * Holds a doctor's id, name and position read from a JSON object, with "" for any key the object
 * lacks.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class ListItemRegisterDoctorModel {

    public String doctorId;
    public String doctorName;
    public String doctorPosition;

    public ListItemRegisterDoctorModel(JSONObject json) {
        doctorId = json.optString("doctor_id");
        doctorName = json.optString("doctor_name");
        doctorPosition = json.optString("doctor_position");
    }
}
