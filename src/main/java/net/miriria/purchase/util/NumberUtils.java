package net.miriria.purchase.util;

public class NumberUtils {

    /** Page size of every paged list request. */
    private static final int PAGE_SIZE = 10;

    /**
     * Pages needed for total rows at 10 a page, e.g. 0 gives 0, 10 gives 1, 11 gives 2.
     */
    public static int pageCount(int total) {
        // Rounds up to a whole page: 25 gives (25 + 9) / 10 = 3.
        return (total + PAGE_SIZE - 1) / PAGE_SIZE;
    }
}
