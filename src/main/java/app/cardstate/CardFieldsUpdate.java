/*
 * Carries the add-card form's whole field state as one mutable object: most values sit beside a
 * show flag, and unset references stay null and flags false.
 */
package app.cardstate;

import app.places.PhoneCode;

/** Every field of the add-card form at once: values, and which fields are shown. */
public final class CardFieldsUpdate {
    public CardFieldsState cardFields;
    public boolean showCardNumber;
    public boolean showExpiry;
    public boolean showCvv;
    public String nameValue;
    public boolean showName;
    public String emailValue;
    public boolean showEmail;
    public String dniValue;
    public boolean showDni;
    public PhoneCode billingCountry;
    public boolean showCountry;
    public String cityValue;
    public boolean showCity;
    public String streetValue;
    public boolean showStreet;
    public String payerNameValue;
    public boolean showPayerName;
    /**
     * phoneValue has no show flag of its own, and showCancellationNotice has no value.
     */
    public String phoneValue;
    public boolean showCancellationNotice;
}
