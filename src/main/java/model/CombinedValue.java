package model;

/** The latest value of one of several combined flows. */
public final class CombinedValue {
    public final int index;
    public final Object value;

    public CombinedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
