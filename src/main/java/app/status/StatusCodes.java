package app.status;

/**
 * The groups an order status falls in, as 1-based category codes (1 to GROUPS). ordinalOf gives a
 * code's 0-based position, or -1 for a code that names no group.
 */
public final class StatusCodes {
    public static final int GROUPS = 4;

    private StatusCodes() {
    }

    public static int ordinalOf(int category) {
        return category >= 1 && category <= GROUPS ? category - 1 : -1;
    }
}
