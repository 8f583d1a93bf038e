package app.wrap;

/** Holds the model a screen works on; kind says what value is (5: the about screen's account service). */
public final class ModelHolder {
    public final Object value;
    public final int kind;

    public ModelHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
