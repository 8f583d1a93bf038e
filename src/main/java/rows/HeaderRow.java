package rows;

import widgets.PaymentCard;

/** A header row of the payment selection list: its title. */
public class HeaderRow {
    public final PaymentCard title;

    public HeaderRow(PaymentCard title) {
        this.title = title;
    }
}
