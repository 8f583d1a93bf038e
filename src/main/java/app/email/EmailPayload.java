package app.email;

/** An email for the view to open in the mail app: about which order, its subject and its body. */
public final class EmailPayload {
    public final String orderId;
    public final String subject;
    public final String body;

    public EmailPayload(String orderId, String subject, String body) {
        this.orderId = orderId;
        this.subject = subject;
        this.body = body;
    }
}
