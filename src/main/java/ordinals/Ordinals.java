package ordinals;

/** Ordinals of enum constants. */
public final class Ordinals {
    private Ordinals() {
    }

    /** The constant's ordinal, or -1 for null. */
    public static int of(Enum<?> constant) {
        return constant == null ? -1 : constant.ordinal();
    }
}
