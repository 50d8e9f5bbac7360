package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 * The answer to a booking: the new booking's id.
 */
public class RegisterResult {

    public final int id;

    public RegisterResult(JSONObject json) {
        id = json.optInt("id");
    }
}
