package app.callback;

/** An event handed to an EventListener2. */
public interface CallbackEvent {
}
