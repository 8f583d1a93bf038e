// Stand-in for the analytics SDK's event payload (the SDK is not served).
package events;

/** An event built for propagation. */
public class EventPayload extends EventSource {
}
