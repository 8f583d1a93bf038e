package app.strings;

/**
 * The texts of the launch screens: the startup screen and the dialog shown when the app cannot
 * connect, sign in or must be updated.
 */
public interface Texts {
    /** The text the startup screen shows while the app starts. */
    String getStartupText();

    /** The texts of the dialog that explains why the app asks for the location permission. */
    String getLocationInfoTitle();

    String getLocationInfoMessage();

    String getLocationInfoHint();

    String getLocationInfoButton();

    /** The buttons of the dialog that asks to turn the location features on. */
    String getTurnOnLocationButton();

    String getNotNowButton();

    String accessDeniedMessage();

    String blockedMessage();

    String configErrorMessage();

    String configErrorTitle();

    String disconnectedTitle();

    String errorTitle();

    String failureMessage();

    String failureTitle();

    String loadingMessage();

    String loginMessage();

    String loginRequiredMessage();

    String loginTitle();

    String migratedErrorMessage();

    String otherAppMessage();

    String otherAppTitle();

    String profileMessage();

    String profileTitle();

    String progressMessage();

    String retryableErrorMessage();

    String sessionErrorMessage();

    String sessionErrorTitle();

    String unavailableMessage();

    String updateAvailableMessage();

    String updateAvailableTitle();

    String updateRequiredMessage();

    String updateRequiredTitle();

    String waitingMessage();
}
