package vehicles;

/** A vehicle as read from an API answer. */
public final class Vehicle {
}
