package app.subjects;

import java.util.function.Supplier;

/** Reads the values of value subjects. */
public final class SubjectValues {
    private SubjectValues() {
    }

    /** The subject's current value; throws IllegalStateException when it has none yet. */
    public static Object requireValue(Supplier subject) {
        Object value = subject.get();
        if (value == null) {
            throw new IllegalStateException("No value in " + subject);
        }
        return value;
    }
}
