package common;

/**
 * A value held with the kind of job it was built for: kind 0 is the shared mapper that
 * MultiTypeHolder wraps in each source it builds; kinds 24 and 25 hold a payment method's
 * repository for the top-up screen.
 */
public final class FareMapper {
    public final Object payload;
    public final int kind;

    public FareMapper(int kind) {
        this(null, kind);
    }

    public FareMapper(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }
}
