package net.miriria.purchase.util;

import java.util.regex.Pattern;

public class ValidateUtils {

    /** Mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * \d matches only ASCII 0-9 here, so full-width digits are not numeric.
     */
    private static final Pattern DIGITS = Pattern.compile("^\\d+$");

    public static boolean isMobileNumber(String mobile) {
        // matches() requires the whole text to match, so a country prefix or spaces give false.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * True for one or more ASCII digits only; an empty text is not a number.
     */
    public static boolean isNumeric(String text) {
        return text != null && DIGITS.matcher(text).matches();
    }
}
