package app.transition;

import view.ControllerView;

/** A controller's view that can host its dialogs; a dialog manager shows dialogs only on such a view. */
public interface TransitionNode extends ControllerView {
}
