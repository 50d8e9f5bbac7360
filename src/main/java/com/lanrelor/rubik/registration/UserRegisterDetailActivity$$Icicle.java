/*
 * Saves and restores UserRegisterDetailActivity's detail id, register type, order id and phone in
 * a Bundle, each under a key prefixed with this class's full name. Save and restore must use the
 * same keys, and a null bundle leaves the fields as they were.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

public final class UserRegisterDetailActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.registration.UserRegisterDetailActivity$$Icicle.";

  private UserRegisterDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(UserRegisterDetailActivity target, Bundle state) {
    state.putInt(BASE_KEY + "id", target.detailId);
    state.putInt(BASE_KEY + "type", target.registerType);
    state.putString(BASE_KEY + "order_id", target.orderId);
    state.putString(BASE_KEY + "phone", target.phone);
  }

  public static void restoreInstanceState(UserRegisterDetailActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    // A missing key reads back as 0 for the ints and null for the strings, and a type of 0 makes
    // the activity load the record again.
    target.detailId = state.getInt(BASE_KEY + "id");
    target.registerType = state.getInt(BASE_KEY + "type");
    target.orderId = state.getString(BASE_KEY + "order_id");
    target.phone = state.getString(BASE_KEY + "phone");
  }
}
