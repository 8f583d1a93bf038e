/*
 * Holds the document screen's widgets as public mutable fields on a ScreenPresenter, so
 * DocumentPresenter can wire them into its event stream and write values into them from
 * initialize. The constructor assigns none of them, so each stays null until createPresenter fills
 * it.
 */
package app.document;

import app.core.AppContext;
import app.model.EditField;
import app.model.OptionSelector;
import state.PassengerScreenController;
import state.PassengerScreenStateHolder;
import state.StateHolder;

import presenter.ScreenPresenter;

/**
 * Document form model. DocumentPresenter.createPresenter assigns every field, each reading its value
 * through ResultExtractor cases 1 to 10.
 */
public final class DocumentFormState extends ScreenPresenter {
    public DocumentFormState(AppContext appContext) {
        super(appContext);
    }

    public StateHolder countrySelector;
    public PassengerScreenController regionSelector;
    public OptionSelector documentTypeSelector;
    public EditField nationalNumberField;
    /**
     * Clicks on this controller emit FormEvent.CONTINUE in createStateStream.
     */
    public PassengerScreenController dniTypeField;
    public StateHolder dniSelector;
    public PassengerScreenStateHolder documentTypeList;
    public EditField dniValueField;
    public EditField fullNameField;
    public EditField emailField;
}
