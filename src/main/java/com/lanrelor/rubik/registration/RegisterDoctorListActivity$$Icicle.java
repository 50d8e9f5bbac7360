/*
 * Writes RegisterDoctorListActivity's department name, id and code and its RegisterInfoModel into
 * a Bundle and reads them back, so they survive recreation. Every key starts with this class's
 * full name. The key suffixes "id" and "model" do not match the field names; save and restore must
 * keep using the same text.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

import com.lanrelor.rubik.registration.model.RegisterInfoModel;

public final class RegisterDoctorListActivity$$Icicle {

    private RegisterDoctorListActivity$$Icicle() {
    }

    private static final String BASE_KEY = "com.lanrelor.rubik.registration.RegisterDoctorListActivity$$Icicle.";

    public static void saveInstanceState(RegisterDoctorListActivity target, Bundle outState) {
        outState.putString(BASE_KEY + "dept_name", target.deptName);
        outState.putString(BASE_KEY + "id", target.deptId);
        outState.putString(BASE_KEY + "dept_code", target.deptCode);
        outState.putParcelable(BASE_KEY + "model", target.registerInfo);
    }

    public static void restoreInstanceState(RegisterDoctorListActivity target, Bundle savedState) {
        // A null bundle leaves every field as it was.
        if (savedState == null) {
            return;
        }
        target.deptName = savedState.getString(BASE_KEY + "dept_name");
        target.deptId = savedState.getString(BASE_KEY + "id");
        target.deptCode = savedState.getString(BASE_KEY + "dept_code");
        target.registerInfo = savedState.getParcelable(BASE_KEY + "model");

    }
}
