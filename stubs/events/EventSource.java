// Stand-in for the analytics SDK's event type (the SDK is not served).
package events;

/** An event handed along a chain of listeners. */
public class EventSource {
}
