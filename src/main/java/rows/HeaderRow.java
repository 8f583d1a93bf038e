package rows;

import widgets.PaymentCard;

/** A header row of the payment selection list: its title. */
public class HeaderRow implements app.inject.PaymentSelectionModel, app.binding.BindingView {
    public final PaymentCard title;

    public HeaderRow(PaymentCard title) {
        this.title = title;
    }
}
