package app.order;

/** The trip route value handed to a result listener. */
public class TripRoute {
    public Object value;
}
