package app.signup;

/** Holds the current value of something that changes over time; readers take value as it is now. */
public class TripContext {
    public volatile Object value;

    public TripContext(Object value) {
        this.value = value;
    }
}
