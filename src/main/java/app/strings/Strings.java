package app.strings;

import app.settings.FieldStrings;

/** Texts of the add-card form. */
public interface Strings extends FieldStrings {
    String invalidEmail();

    String invalidPhoneNumber();

    String confirmTitle();

    String confirmMessage();

    String cancelLabel();

    String okLabel();

    String firstNoticeTitle();

    String firstNoticeMessage();

    String secondNoticeTitle();

    String secondNoticeMessage();

    String selectCountryLabel();

    /** Add-card form: the error shown under an invalid card number. */
    String cardNumberError();

    /** Add-card form: the error shown under an invalid expiry date. */
    String expiryError();

    /** Add-card form: the error shown under an invalid CVV. */
    String cvvError();

    /** Add-card form: the error shown under an invalid postal code. */
    String postalCodeError();

    /** Add-card form: the label of the confirm panel's continue button. */
    String continueLabel();

    /** Shown while the card is being saved. */
    String savingCardText();

    /** Place edit and cancel-order screens: the toolbar title. */
    String getToolbarTitle();

    /** Cancel-order screen: the subject of the support email about a reservation (its number and date). */
    String formatSubject(Object number, Object date);

    /** Cancel-order screen: the subject of the support email when there is no reservation. */
    String getDefaultSubject();

    /** Place edit screen: the text over the form. */
    String getHeaderText();

    /** Place edit screen: the label of its check box. */
    String getCheckLabel();

    /** Document form: the name of the form's screen, which its screen actions are posted under. */
    String getScreenName();

    /** Document form: the text of the confirm button of its screen action. */
    String getPrimaryButtonText();

    /** Document form: the hints of the national number, document number and e-mail fields. */
    String getNationalNumberHint();

    String getDocumentNumber();

    String getEmailHint();
}
