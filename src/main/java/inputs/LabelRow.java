package inputs;

import labels.LabelView;

import widgets.PaymentCard;

/** An option row: its title. */
public final class LabelRow implements LabelView {
    public final PaymentCard title;

    public LabelRow(PaymentCard title) {
        this.title = title;
    }
}
