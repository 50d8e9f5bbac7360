/*
 * Copies RegisterDoctorScheduleActivity's four department and doctor strings into a Bundle and
 * back, each under a key prefixed with this class's full name. Saving and restoring must use the
 * same keys; the department code is kept under "deptid", not under its field name.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

public final class RegisterDoctorScheduleActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.registration.RegisterDoctorScheduleActivity$$Icicle.";

  private RegisterDoctorScheduleActivity$$Icicle() {
  }

  public static void saveInstanceState(RegisterDoctorScheduleActivity target, Bundle state) {
    state.putString(BASE_KEY + "doctorPosition", target.doctorPosition);
    state.putString(BASE_KEY + "doctorName", target.doctorName);
    state.putString(BASE_KEY + "deptName", target.deptName);
    state.putString(BASE_KEY + "deptid", target.deptCode);
  }

  public static void restoreInstanceState(RegisterDoctorScheduleActivity target, Bundle state) {
    // A null bundle leaves the activity's fields as they were.
    if (state == null) {
      return;
    }
    target.doctorPosition = state.getString(BASE_KEY + "doctorPosition");
    target.doctorName = state.getString(BASE_KEY + "doctorName");
    target.deptName = state.getString(BASE_KEY + "deptName");
    target.deptCode = state.getString(BASE_KEY + "deptid");
  }
}
