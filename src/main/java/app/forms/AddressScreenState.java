package app.forms;

import app.presentation.ViewField;

/** The address screen's view model: the cancel button, the address input, the save button and the list of hints. */
public final class AddressScreenState {
    public final ViewField cancel = new ViewField();
    public final ViewField input = new ViewField();
    public final ViewField save = new ViewField();
    public final ViewField listView = new ViewField();
}
