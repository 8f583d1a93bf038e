package entities;

/** The ride of an order as its record carries it; the order detail screen hands it to its view as it is. */
public final class RideInfo {
}
