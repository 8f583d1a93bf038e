package app.forms;

import app.presentation.ViewField;

/** The pickup details form's binding: comments for the address and the order. */
public final class PickupDetailsBinding {
    public final ViewField toolbar = new ViewField();
    public final ViewField addressCommentInput = new ViewField();
    public final ViewField orderCommentInput = new ViewField();
    public final ViewField saveButton = new ViewField();
}
