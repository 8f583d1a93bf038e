package nullability;

/** Null checks on values the code relies on. */
public final class Values {
    private Values() {
    }

    /** The value itself; null throws NullPointerException. */
    public static <T> T check(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * The current value of a value source: a BehaviorSubject's latest value (null before any), what
     * a Supplier gives, a form input's latest value, or the last value another Observable delivers at once on subscription (null
     * when none).
     */
    public static Object current(Object source) {
        if (source instanceof io.reactivex.rxjava3.subjects.BehaviorSubject) {
            return ((io.reactivex.rxjava3.subjects.BehaviorSubject) source).getValue();
        }
        if (source instanceof java.util.function.Supplier) {
            return ((java.util.function.Supplier) source).get();
        }
        if (source instanceof app.form.FormInput) {
            // A form input (an order's inputs) holds its latest value on its value stream.
            return current(((app.form.FormInput) source).valueChanges());
        }
        if (source instanceof io.reactivex.rxjava3.core.Observable) {
            // A replaying stream hands its latest value to a new subscriber at once; nothing else
            // is waited for.
            Object[] latest = new Object[1];
            ((io.reactivex.rxjava3.core.Observable<Object>) source)
                    .subscribe(value -> latest[0] = value, error -> { })
                    .dispose();
            return latest[0];
        }
        throw new IllegalArgumentException("No current value in " + source);
    }
}
