package app.places;

import app.fields.InputField;
import app.form.CheckField;
import app.presentation.ViewField;

/** The place edit screen's view model: toolbar, header, two inputs and a check box. */
public final class PlaceEditView {
    public final ViewField toolbar = new ViewField();
    public final ViewField header = new ViewField();
    public final InputField firstInput = new InputField(null, null);
    public final InputField secondInput = new InputField(null, null);
    public final CheckField checkBox = new CheckField(null, null);
}
