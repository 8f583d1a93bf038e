package app.message;

/** A receipt message: its title, its text and when it was sent (ms since the epoch). */
public final class MessageBody {
    public final String title;
    public final String text;
    public final long sentAt;

    public MessageBody(String title, String text, long sentAt) {
        this.title = title;
        this.text = text;
        this.sentAt = sentAt;
    }
}
