package strings;

/** Texts of the saved cards, get-in-touch and logout screens. */
public interface Strings {
    String socialTitle();

    String okText();

    String cancelText();

    String confirmText();

    String loadingText();

    String deleteErrorTitle();

    String deleteErrorMessage();

    /** Why a card with payments still running cannot be deleted. */
    String activePaymentsMessage();

    String statusSuccessText();

    String statusFailureText();

    String initialStepError();

    String firstStepError();

    String secondStepError();

    String panelTitle();

    /** The panel text around the given value. */
    String panelMessage(String value);

    /** Saved cards list: the toolbar title. */
    String screenTitle();

    /** Saved cards list: the text over the list. */
    String cardsHeader();

    /** Saved cards list: the hint under the header. */
    String cardsHint();

    /** Saved cards list: the footer's title and its text. */
    String footerTitle();

    String footerText();
}
