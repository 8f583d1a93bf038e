package app.dialogs;

/** The view of the location dialog's controller: a view that comes in with a transition. */
public interface TransitionHolder {
}
