/*
 * Holds the add-card form's fields as field objects tied to this model. CardFormMapper and
 * FieldChangeTask reach them through controller.presenter to clear field errors and to rewrite the
 * card number. Four fields are final and built in the constructor. The rest stay null until
 * assigned, so they must be set before those tasks run.
 */
package app.dispatch;

import app.core.AppContext;
import app.fields.FlagField;
import app.fields.FormModelBase;
import app.fields.InputField;
import app.fields.ListField;
import app.fields.OptionField;
import app.fields.SectionField;
import app.fields.ToggleField;

import java.util.function.Function;

import state.StateHolder;

import widgets.StatusBar;

/**
 * The add-card form's model. The back, skip and hosted-progress buttons and the message bar are
 * made here; CardFormController.createPresenter makes every other field.
 */
public final class CardFormModel extends FormModelBase {
    public final OptionField openKeyhole;
    public final OptionField openHostedFields;
    public final OptionField progressToggle;
    public final StatusBar chatPresenter;
    public SectionField cardFieldsUpdate;
    /**
     * CardFormMapper mode 0 writes the grouped number here only when it differs from the value
     * already held.
     */
    public InputField cardNumber;
    public OptionField scanButton;
    public InputField cardholderName;
    public InputField cardExpiry;
    public InputField cardCvv;
    /**
     * FieldChangeTask index 2 clears this field's error.
     */
    public InputField installmentOption;
    public InputField postalCode;
    public InputField identityNumber;
    public SectionField addressUpdate;
    public OptionField billingCountry;
    public ListField billingCountriesList;
    public InputField city;
    public InputField streetAddress1;
    public InputField houseNumber;
    public OptionField localPhoneCode;
    public ListField phoneCodesList;
    public InputField phoneNumber;
    public ToggleField sendCancellationNotice;
    public StateHolder loading;
    public OptionField confirmButton;
    public FlagField submitTrigger;

    public CardFormModel(AppContext context) {
        super(context);
        // Each of the four fields gets Function.identity() as its mapper.
        this.openKeyhole = new OptionField(this, Function.identity());
        this.openHostedFields = new OptionField(this, Function.identity());
        this.progressToggle = new OptionField(this, Function.identity());
        this.chatPresenter = new StatusBar(this, Function.identity());
    }
}
