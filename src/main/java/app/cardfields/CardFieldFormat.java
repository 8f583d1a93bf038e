package app.cardfields;

/** How card values are shown while typed. */
public final class CardFieldFormat {
    private CardFieldFormat() {
    }

    /** The digits in groups of four: "4111111111111111" becomes "4111 1111 1111 1111". */
    public static String formatNumber(String number) {
        if (number == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        int digits = 0;
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (!Character.isDigit(c)) {
                continue;
            }
            if (digits > 0 && digits % 4 == 0) {
                builder.append(' ');
            }
            builder.append(c);
            digits++;
        }
        return builder.toString();
    }

    /** Month and year digits with a slash after the month: "1225" becomes "12/25", "1" stays "1". */
    public static String formatExpiry(String expiry) {
        if (expiry == null) {
            return null;
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < expiry.length() && digits.length() < 4; i++) {
            char c = expiry.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        if (digits.length() > 2) {
            digits.insert(2, '/');
        }
        return digits.toString();
    }
}
