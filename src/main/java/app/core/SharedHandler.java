package app.core;

/** Marks a handler that one instance serves for many callers. */
public interface SharedHandler {
}
