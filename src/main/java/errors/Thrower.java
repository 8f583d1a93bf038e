package errors;

/** Rethrows a received Throwable as it is, checked or not. */
public final class Thrower {
    private Thrower() {
    }

    public static void raise(Object error) {
        Thrower.<RuntimeException>sneaky((Throwable) error);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void sneaky(Throwable error) throws E {
        throw (E) error;
    }
}
