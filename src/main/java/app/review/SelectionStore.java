package app.review;

/** Keeps what the user last chose on a list screen, so the screen shows it again when reopened. */
public final class SelectionStore {
    public Object selection;
}
