package app.viewstate;

/** A one-off effect the pickup details screen shows: its type and payload. */
public final class PickupDetailsEffect {
    public final PickupDetailsEffectType type;
    public final Object payload;

    public PickupDetailsEffect(PickupDetailsEffectType type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
