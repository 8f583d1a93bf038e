package payloads;

/** What to send through a social channel: the channel's link and the text to share. */
public final class SocialPayload {
    public final String link;
    public final String text;

    public SocialPayload(String link, String text) {
        this.link = link;
        this.text = text;
    }
}
