package app.viewstate;

/** A one-off effect the order screen shows: its type and payload. */
public final class OrderEffect {
    public final OrderEffectType type;
    public final Object payload;

    public OrderEffect(OrderEffectType type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
