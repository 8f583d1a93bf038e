package app.profile;

/** The payload of a custom state message: its kind (a CustomMessageKind) and its own payload. */
public final class InnerMessage {
    public final Enum kind;
    public final Object payload;

    public InnerMessage(Enum kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
