package app.dialogs;

/** A view of a launch dialog as the location dialog supplier checks it (see TransitionHolder). */
public interface Transition extends TransitionHolder {
}
