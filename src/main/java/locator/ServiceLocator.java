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

    /** The locale texts and amounts are shown in. */
    Locale getLocale();

    /** The currency amounts are shown in. */
    Currency getCurrency();
}
