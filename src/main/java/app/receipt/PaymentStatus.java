package app.receipt;

/** The payment line of a finished trip's receipt: its state (a StatusMapper code) and its texts. */
public final class PaymentStatus {
    public static final int PAID = 0;
    public static final int UNPAID = 1;
    public static final int IN_PROGRESS = 2;
    public static final int NONE = 3;

    public final int status;
    public final String amount;
    public final String method;
    public final String details;
    public final String note;
    /** What the line links to; null for none. */
    public final Object action;

    public PaymentStatus(int status, String amount, String method, String details, String note, Object action) {
        this.status = status;
        this.amount = amount;
        this.method = method;
        this.details = details;
        this.note = note;
        this.action = action;
    }
}
