package app.registry;

/** A field of a trip that can be asked for in a list of wanted fields. */
public interface TripField {
}
