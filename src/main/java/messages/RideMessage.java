package messages;

/** A message about a ride, handed to a MessageDispatcher. */
public interface RideMessage {
}
