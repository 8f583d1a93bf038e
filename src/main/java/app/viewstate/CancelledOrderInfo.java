package app.viewstate;

import app.messages.OrderStatus;

/** What the notice of a cancelled order shows: its status, its number and its two lines of text. */
public final class CancelledOrderInfo {
    public final OrderStatus status;
    public final Object number;
    public final String title;
    public final String subtitle;

    public CancelledOrderInfo(OrderStatus status, Object number, String title, String subtitle) {
        this.status = status;
        this.number = number;
        this.title = title;
        this.subtitle = subtitle;
    }
}
