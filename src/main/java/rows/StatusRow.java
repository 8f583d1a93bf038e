package rows;

import statusui.StatusView;

import widgets.PaymentCard;

/** A status row: the status as title, the amount as subtitle. */
public final class StatusRow implements StatusView {
    public final PaymentCard title;
    public final PaymentCard subtitle;

    public StatusRow(PaymentCard title, PaymentCard subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
