package app.journeys;

/** The passenger's recent journeys. */
public final class JourneyStore {
}
