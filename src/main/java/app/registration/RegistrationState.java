/*
 * Holds the public, mutable form components of a screen presenter built on an AppContext; other
 * code assigns and reads them directly, and the class has no behaviour of its own.
 */
package app.registration;

import app.core.AppContext;
import app.dispatch2.SelectorFunction;
import app.form.CheckField;
import app.form.ChoiceField;
import app.form.FieldStore;
import app.form.SelectField;
import app.form.ToggleField;
import app.model.CountryOption;
import app.model.EditField;
import app.model.OptionSelector;
import state.PassengerScreenController;
import app.model.PhoneFormatter;
import state.StateHolder;
import app.model.TermsField;

import presenter.ScreenPresenter;

public final class RegistrationState extends ScreenPresenter {
    public RegistrationState(AppContext appContext) {
        super(appContext);
        // Set after super(...) returns, so any base-class code run during that call still sees
        // exitField as null; the store is handed this state object.
        this.exitField = new FieldStore(this, new SelectorFunction(30));
    }

    // The profile edit screen's fields (app.presentation2.ScreenPresenter mode 0). Its
    // createPresenter assigns all of them except exitField, which the constructor creates.
    public FieldStore exitField;
    public EditField referralField;
    public StateHolder saveButton;
    public ChoiceField avatarImage;
    public FieldStore avatarButton;
    public FieldStore regionButton;
    public SelectField regionFlag;
    public EditField numberField;
    public FieldStore emergencyRegionButton;
    public SelectField emergencyRegionFlag;
    public EditField emergencyNumberField;
    public CheckField emergencyToggle;
    public FieldStore deleteAccountButton;
    public FieldStore logoutButton;
    public ToggleField imagePicker;

    /**
     * These fields also have no initializer and are not set in this class, so each stays null
     * until outside code assigns it.
     */
    public EditField nameField;
    public StateHolder phoneCountry;
    public CountryOption countryOption;
    public PassengerScreenController addressField;
    public PassengerScreenController cityField;
    public OptionSelector addressFormatter;
    public EditField emailField;
    public EditField phoneField;
    public EditField birthdayField;
    public PassengerScreenController stateField;
    public OptionSelector secondarySelector;
    public EditField zipField;
    public PhoneFormatter phoneFormatter;
    public PassengerScreenController primaryButton;
    public PassengerScreenController secondaryButton;
    public TermsField termsField;
}
