package numbers;

/** Number parsing of saved texts. */
public final class Numbers {
    private Numbers() {
    }

    /** The decimal int the text holds, or null when it is null, empty or not a number. */
    public static Integer parseInt(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
