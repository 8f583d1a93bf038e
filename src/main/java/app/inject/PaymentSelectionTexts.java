package app.inject;

/** The texts of the payment selection screen (PaymentSelectionPresenter, variant 1). */
public interface PaymentSelectionTexts {
    /** The about button's text. */
    String getAboutText();

    /** The line under the screen's title. */
    String getSubtitle();

    /** The title of the sheet offering the wallets to pay with. */
    String getTitle();

    /** The last action of that sheet, which adds another wallet. */
    String getFooter();

    /** The title of the sheet offering the currencies of a new wallet. */
    String getHeader();

    /** The title and text shown instead when there is no currency to offer. */
    String getPrimaryText();

    String getSecondaryText();

    /** The message shown when the payment could not be changed. */
    String paymentText();

    /** The name of a payment type, by its key (the PaymentType2 constant's name). */
    String getPaymentName(String key);

    /** The text of the dialog offering a payment type as the default one. */
    String getDefaultName();

    /** The message shown when a wallet for the named payment type was set up. */
    String walletAddedText(String paymentName);
}
