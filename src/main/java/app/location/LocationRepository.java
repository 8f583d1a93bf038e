package app.location;

/** The passenger's known locations. */
public interface LocationRepository {
}
