package app.util;

import java.util.List;

/** Helpers of the checkout. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Whether the passenger should be asked to add a card: true when there is none (null or empty). */
    public static boolean checkCards(List cards) {
        return cards == null || cards.isEmpty();
    }
}
