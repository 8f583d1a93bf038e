package locator;

import app.features.FeatureFlags;
import app.places.IntKey;
import app.presentation.ScreenStrings;
import app.texts.TextProvider;

import i18n.LocalizedStrings;

import java.text.DateFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * The app's service locator for one locale (the device's): the app's texts (app.strings.LocalizedStrings) in
 * that locale's index, the locale and its currency, the time format of messages and the feature switches.
 * The shared, screens', form screens', place form's and payment selection's texts are the same LocalizedStrings;
 * the text sets no class of the app serves (settings, displayable) are null.
 */
public final class AppServiceLocator implements ServiceLocator {
    /** The languages of locale indexes 14 to 26, in order (as app.callbacks.SwitchCallback numbers them). */
    private static final List<String> LANGUAGES = List.of("am", "zh", "da", "fi", "el", "id", "rw", "mk", "fa", "ro", "sk", "th", "vi");

    private final Locale locale;
    private final app.strings.LocalizedStrings texts;
    private final FeatureFlags featureFlags;

    public AppServiceLocator(Locale locale, FeatureFlags featureFlags) {
        this.locale = locale;
        this.texts = new app.strings.LocalizedStrings(localeIndex(locale));
        this.featureFlags = featureFlags;
    }

    /** 14 to 26 for the languages above (26, vi, takes the texts' default), -1 (English) for any other. */
    public static int localeIndex(Locale locale) {
        // The language tag has the current code where Android's getLanguage keeps the old one ("in" for "id").
        int position = LANGUAGES.indexOf(locale.toLanguageTag().split("-")[0]);
        return position < 0 ? -1 : 14 + position;
    }

    @Override
    public TextProvider texts() {
        return texts;
    }

    @Override
    public LocalizedStrings strings() {
        return texts;
    }

    @Override
    public ScreenStrings screenStrings() {
        return texts;
    }

    @Override
    public app.strings.Strings formStrings() {
        return texts;
    }

    @Override
    public app.places.text.PlaceStrings placeStrings() {
        return texts;
    }

    @Override
    public app.inject.PaymentSelectionTexts paymentSelectionTexts() {
        return texts;
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    @Override
    public Currency getCurrency() {
        return Currency.getInstance(locale);
    }

    @Override
    public RemoteTexts settings() {
        return null;
    }

    @Override
    public TextDescriber displayable(Object context) {
        return null;
    }

    @Override
    public DateFormat indicator() {
        return DateFormat.getTimeInstance(DateFormat.SHORT, locale);
    }

    @Override
    public FeatureFlags featureFlags() {
        return featureFlags;
    }

    /** The app has no icon of its own for service messages: the default one. */
    @Override
    public IntKey badge() {
        return null;
    }
}
