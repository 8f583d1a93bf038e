package app.holder;

/** Holds a value a screen reads; kind says what it is (20: the preorder screen's time source). */
public final class ScreenHolder {
    public final Object value;
    public final int kind;

    public ScreenHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
