package events;

/** Keeps events that could not be sent, to send them later. */
public interface EventRecorder {
    void keep(Object event, Throwable error);
}
