package loading;

/** The value a load delivers, wrapped so an absent value can still be carried. */
public final class Payload {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }
}
