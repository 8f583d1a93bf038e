package app.worker;

/** Switch and hash helpers for trip states and key kinds. */
public final class TripWorker {
    private TripWorker() {
    }

    /** The case number a switch over a state uses: the constant's ordinal, or -1 for null. */
    public static int toIndex(Enum<?> state) {
        return state == null ? -1 : state.ordinal();
    }

    /** A key kind as the object a hash is taken of. */
    public static Integer toKey(int kind) {
        return Integer.valueOf(kind);
    }
}
