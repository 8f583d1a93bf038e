package app.data;

/** Holds what a booking screen reads its data from; kind says what value holds (4: the preorder screen's holder of its time source). */
public final class BookingSource {
    public final Object value;
    public final int kind;

    public BookingSource(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
