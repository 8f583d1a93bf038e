package app.content;

/** The texts the account, cards and link screens show, and the filling in of templates. */
public interface Strings {
    String getBackText();

    String getAccountTitle();

    String getCardsTitle();

    /** The template with its %s replaced by value. */
    default String format(String template, String value) {
        return String.format(template, value);
    }
}
