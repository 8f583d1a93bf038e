package messages;

/** A message about a trip, handed to a MessageDispatcher. */
public interface TripMessage {
}
