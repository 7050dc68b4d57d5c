/*
 * Validates an ID number in three steps, each returning false at the first failure: format, birth
 * date, then the weighted check character.
 */
package com.solrevo.aladdin.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks an 18-digit resident ID card number: 17 digits, a birth date that exists and is not in
 * the future, and the check character (ISO 7064 MOD 11-2: a digit or X).
 */
public class IdCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    private IdCardUtils() {
    }

    public static boolean isValidIdCard(String idCard) {
        // Lower-case x fails this pattern, as does any length other than 18.
        if (idCard == null || !idCard.matches("\\d{17}[0-9X]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            // Characters 6 to 13 are the yyyyMMdd birth date; non-lenient parsing rejects dates
            // such as the 30th of February.
            Date birth = format.parse(idCard.substring(6, 14));
            if (birth.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight and the remainder of the sum by
        // 11 picks the expected character, e.g. remainder 2 picks X.
        return CHECK_CHARS.charAt(sum % 11) == idCard.charAt(17);
    }
}
