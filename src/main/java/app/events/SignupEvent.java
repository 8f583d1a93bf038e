package app.events;

/** One-off events the signup screen sends to its view. */
public enum SignupEvent {
    HIDE_PROGRESS
}
