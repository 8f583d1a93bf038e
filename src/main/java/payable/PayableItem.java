package payable;

import models.Status;

/** A payable item of a list: its status (null when none), the reason given for it, and its amount. */
public final class PayableItem {
    public final Status status;
    public final String reason;
    public final double amount;

    public PayableItem(Status status, String reason, double amount) {
        this.status = status;
        this.reason = reason;
        this.amount = amount;
    }
}
