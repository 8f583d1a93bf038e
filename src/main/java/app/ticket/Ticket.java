package app.ticket;

/** A support ticket the passenger sent: its number and subject. */
public final class Ticket {
    public final String number;
    public final String subject;

    public Ticket(String number, String subject) {
        this.number = number;
        this.subject = subject;
    }
}
