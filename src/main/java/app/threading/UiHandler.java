package app.threading;

/** Marks a Handler that posts its work to the UI (main) thread. */
public interface UiHandler {
}
