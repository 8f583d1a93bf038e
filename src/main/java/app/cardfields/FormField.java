package app.cardfields;

/**
 * A field check's outcome: the *_INVALID constants show the field's error, the *_VALID ones put
 * the field back to its configured text.
 */
public enum FormField {
    CARD_NUMBER_INVALID,
    EXPIRY_INVALID,
    CVV_INVALID,
    EMAIL_INVALID,
    POSTAL_CODE_INVALID,
    CARD_NUMBER_VALID,
    EXPIRY_VALID,
    CVV_VALID,
    POSTAL_CODE_VALID,
    NAME_VALID,
    EMAIL_VALID,
    DNI_VALID,
    CITY_VALID,
    STREET_VALID,
    PAYER_NAME_VALID,
    PHONE_INVALID,
    PHONE_VALID
}
