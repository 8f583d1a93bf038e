package app.events;

/** View states the signup form shows. */
public enum SignupState {
    SHOW_PROGRESS
}
