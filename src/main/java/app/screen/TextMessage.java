package app.screen;

/**
 * The texts of a message screen: kind says which of them is shown (1 the title, 2 the message);
 * the other one may be null.
 */
public final class TextMessage {
    public static final int TITLE = 1;
    public static final int MESSAGE = 2;

    public final int kind;
    public final String title;
    public final String message;

    public TextMessage(int kind, String title, String message) {
        this.kind = kind;
        this.title = title;
        this.message = message;
    }

    /** The text that is shown. */
    public String text() {
        return kind == TITLE ? title : message;
    }
}
