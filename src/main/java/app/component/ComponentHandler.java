package app.component;

/** Handles the work of a screen component. */
public interface ComponentHandler {
}
