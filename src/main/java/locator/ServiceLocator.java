package locator;

import app.presentation.ScreenStrings;
import app.texts.TextProvider;

import i18n.LocalizedStrings;

import java.util.Currency;
import java.util.Locale;

/** Looks up the app services a controller uses. */
public interface ServiceLocator {
    TextProvider texts();

    LocalizedStrings strings();

    /** The texts of the simple screens (app.presentation.ScreenBinding). */
    ScreenStrings screenStrings();

    /** The texts of the form screens (add card, cancel order, place edit). */
    app.strings.Strings formStrings();

    /** The texts of the place edit form. */
    app.places.text.PlaceStrings placeStrings();

    /** The texts of the payment selection screen. */
    app.inject.PaymentSelectionTexts paymentSelectionTexts();

    /** The locale texts and amounts are shown in. */
    Locale getLocale();

    /** The currency amounts are shown in. */
    Currency getCurrency();

    /** The texts that come with the server's remote settings. */
    RemoteTexts settings();

    /** Turns texts the server sends into the texts shown; context is the screen asking, or null. */
    TextDescriber displayable(Object context);

    /** The format of the times of day shown on messages. */
    java.text.DateFormat indicator();

    /** The feature switches the screens read. */
    app.features.FeatureFlags featureFlags();

    /** The icon shown on messages from the service, or null for the default one. */
    app.places.IntKey badge();
}
