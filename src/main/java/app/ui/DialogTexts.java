package app.ui;

/**
 * The two texts of the launch dialog: the message for the passenger and the detail under it
 * (either may be null). kind 1 is the launch dialog's pair.
 */
public final class DialogTexts {
    public final int kind;
    public final String userMessage;
    public final String devMessage;

    public DialogTexts(int kind, String userMessage, String devMessage) {
        this.kind = kind;
        this.userMessage = userMessage;
        this.devMessage = devMessage;
    }
}
