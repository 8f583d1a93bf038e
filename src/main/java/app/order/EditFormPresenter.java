package app.order;

import app.context.ScreenContext;
import app.form.SaveTrigger;
import app.order.flow.OrderScreen;
import app.validation.FieldValidator;

/** A screen that edits a form and saves it when asked and the form is valid. */
public final class EditFormPresenter extends OrderScreen {
    /** The form's current values. */
    public Object form;
    /** Checks the form before it is saved. */
    public FieldValidator validator;
    /** Fired to save the form. */
    public final SaveTrigger saveTrigger = new SaveTrigger();

    public EditFormPresenter(ScreenContext resources) {
        super(resources);
    }

    /** Sends a view command with its value. */
    public void updateView(Enum command, Object value) {
        emit(command, value);
    }
}
