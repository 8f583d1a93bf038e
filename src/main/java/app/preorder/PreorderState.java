package app.preorder;

import app.presentation.ViewField;

/** The preorder screen's view model: the time list and its buttons. */
public final class PreorderState {
    public final ViewField title = new ViewField();
    public final ViewField list = new ViewField();
    public final ViewField footer = new ViewField();
    public final ViewField button = new ViewField();
    public final ViewField skip = new ViewField();
}
