package view;

/** A dialog that is shown on a controller's view. */
public interface DialogHandle {
}
