package events;

/** An action the passenger picked from a screen's action list, handed on as the event's payload. */
public interface Callback {
}
