package status;

/** A status bar message: its text and its level (how it is coloured). */
public final class StatusMessage {
    public final String text;
    public final int level;

    public StatusMessage(String text, int level) {
        this.text = text;
        this.level = level;
    }

    @Override
    public String toString() {
        return text;
    }
}
