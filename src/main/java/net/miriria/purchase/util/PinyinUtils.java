package net.miriria.purchase.util;

import java.nio.charset.Charset;

/**
 * Index letters for brand names: the level-1 Chinese characters of GB2312 are sorted by pinyin,
 * so the area/position code of a character tells its pinyin initial.
 */
public class PinyinUtils {

    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * First area/position code of each initial (code = (byte1 - 160) * 100 + (byte2 - 160)); the
     * last entry ends level 1. I, U and V start no pinyin syllable.
     */
    private static final int[] BOUNDARIES = {
            1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635,
            3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};

    private static final char[] INITIALS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    /**
     * "A" to "Z" for a name starting with a letter (upper-cased) or a level-1 Chinese character,
     * "#" for anything else (digits, symbols, rarer characters, empty name).
     */
    public static String getFirstLetter(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        // Leading spaces are skipped, and only the first character decides.
        char c = name.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // Digits, ASCII symbols and anything else that does not encode to two bytes give "#".
        if (bytes.length != 2) {
            return "#";
        }
        // & 0xff reads each byte as unsigned. By the formula, bytes 176 and 161 give (176 - 160) *
        // 100 + (161 - 160) = 1601.
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        // BOUNDARIES has one entry more than INITIALS, so i + 1 stays in range. A code outside
        // level 1 matches no range.
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= BOUNDARIES[i] && code < BOUNDARIES[i + 1]) {
                return String.valueOf(INITIALS[i]);
            }
        }
        return "#";
    }
}
