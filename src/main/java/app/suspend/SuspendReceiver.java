package app.suspend;

import kotlin.coroutines.Continuation;

/** Receives a value and its context in a suspend call; returns the result or the suspended marker. */
public interface SuspendReceiver {
    Object receive(Object value, Object context, Continuation continuation);
}
