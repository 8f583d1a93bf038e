package checks;

/** The null check of Checks, under the name some screens call it by. */
public final class ProvisionChecks {
    private ProvisionChecks() {
    }

    /** The reference itself; null throws NullPointerException. */
    public static <T> T checkNotNull(T reference) {
        return Checks.checkNotNull(reference);
    }
}
