package ordinals;

/** Ordinals of enum constants. */
public final class Ordinals {
    private Ordinals() {
    }

    /** The constant's ordinal, or -1 for null. */
    public static int of(Enum<?> constant) {
        return constant == null ? -1 : constant.ordinal();
    }

    /** The ordinal of the constant numbered from 1. */
    public static int of(int number) {
        return number - 1;
    }
}
