/*
 * Writes RegisterActivity's schedule, doctor and department fields into a Bundle and reads them
 * back, so they survive the activity being recreated. Every key starts with this class's full
 * name. RegisterActivity calls icepick's Bundles helpers from onSaveInstanceState and onCreate for
 * this state.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;

public final class RegisterActivity$$Icicle {
    private RegisterActivity$$Icicle() {
    }

    private static final String BASE_KEY = "com.lanrelor.rubik.registration.RegisterActivity$$Icicle.";

    public static void saveInstanceState(RegisterActivity target, Bundle state) {
        state.putParcelable(BASE_KEY + "schedule", target.schedule);
        state.putString(BASE_KEY + "doctorName", target.doctorName);
        state.putString(BASE_KEY + "deptName", target.deptName);
        // Save and restore must use exactly the same key text; changing it on only one side makes
        // the restore read null.
        state.putString(BASE_KEY + "doctorPositon", target.doctorPosition);
    }

    public static void restoreInstanceState(RegisterActivity target, Bundle state) {
        // A null bundle leaves every field as it was.
        if (state == null) {
            return;
        }
        target.schedule = state.getParcelable(BASE_KEY + "schedule");
        target.doctorName = state.getString(BASE_KEY + "doctorName");
        target.deptName = state.getString(BASE_KEY + "deptName");
        target.doctorPosition = state.getString(BASE_KEY + "doctorPositon");
    }
}
