package app.signal;

/** A signal that carries nothing: an item that only says "now". */
public enum Trigger {
    INSTANCE
}
