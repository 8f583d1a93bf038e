package app.cancel.view;

import app.presentation.ViewField;

/** The cancel-order screen's view model: its toolbar and its button. */
public final class CancelOrderView {
    public final ViewField toolbar = new ViewField();
    public final ViewField button = new ViewField();
}
