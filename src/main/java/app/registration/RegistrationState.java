/*
 * Holds the registration screen's widgets as public mutable fields on a ScreenPresenter: text
 * fields, selectors, controllers, a phone formatter and a terms field. The constructor only passes
 * the AppContext up and assigns none of the sixteen fields, so each stays null until set from
 * outside the class, and readers must not assume any is filled.
 */
package app.registration;

import app.core.AppContext;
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
    }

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
