package app.passenger.ui;

import app.info.InfoView;
import app.presentation.ViewField;

/** A row with a title and an action item. */
public final class ActionBinding implements InfoView {
    public final ViewField titleView = new ViewField();
    public final ViewField actionItem = new ViewField();
}
