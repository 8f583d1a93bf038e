package view;

/** An action chosen in a controller's dialog (a button of it). */
public interface DialogAction {
}
