package messages;

/** An error to show the user: its kind (the status that caused it) and a text for logs. */
public final class ErrorMessage {
    public final Object kind;
    public final String text;

    public ErrorMessage(Object kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public String toString() {
        return "ErrorMessage{kind=" + kind + ", text=" + text + "}";
    }
}
