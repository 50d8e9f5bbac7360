package com.pelvofen.valid;

import android.widget.EditText;

/**
 * Checks of the registration form's fields.
 */
public final class ValidUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    private ValidUtils() {
    }

    /**
     * A Chinese resident ID: 18 characters, 17 digits and a check character (digit or X) that
     * matches the weighted sum of the digits, or the old form of 15 digits.
     */
    public static boolean isValidIdCard(EditText editText) {
        String id = editText.getText().toString().toUpperCase();
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
