package app.messages;

/** Turns delivery orders into the messages the server takes; one shared instance. */
public final class OrderConverter {
}
