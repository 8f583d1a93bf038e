package app.signup;

/** The same pickup time comparison as TripComparator, under the name the connection filter uses. */
public final class FieldMatcher extends TripComparator {
    public FieldMatcher(int kind) {
        super(kind);
    }
}
