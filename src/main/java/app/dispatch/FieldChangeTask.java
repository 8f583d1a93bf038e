package app.dispatch;

import app.fields.InputField;

/**
 * Runs when the user changes a text field of the add-card form and clears that field's error. The
 * index picks the field: 0 name, 1 postal code, 2 e-mail, 3 DNI, 4 city, 5 street, 6 payer name,
 * 7 phone number.
 */
public final class FieldChangeTask implements Runnable {
    public final CardFormController controller;
    public final int index;

    public FieldChangeTask(CardFormController controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public void run() {
        CardFormModel model = (CardFormModel) controller.presenter;
        InputField field;
        switch (index) {
            case 0: field = model.cardholderName; break;
            case 1: field = model.postalCode; break;
            case 2: field = model.installmentOption; break;
            case 3: field = model.identityNumber; break;
            case 4: field = model.city; break;
            case 5: field = model.streetAddress1; break;
            case 6: field = model.houseNumber; break;
            case 7: field = model.phoneNumber; break;
            default: throw new IllegalStateException("Unknown FieldChangeTask index " + index);
        }
        field.showError(null);
    }
}
