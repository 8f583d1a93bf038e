package app.env;

import java.text.NumberFormat;
import java.util.function.Supplier;

import i18n.LocalizedStrings;
import locator.ServiceLocator;

/**
 * What a screen shows things in: the app's texts (config), the locale numbers are written in, the
 * payment icons, and the language code of that locale (languageProvider).
 */
public final class AppEnvironment {
    public final ServiceLocator services;
    public final Object icons;
    public final Supplier<String> languageProvider;

    public AppEnvironment(ServiceLocator services, Object icons) {
        this.services = services;
        this.icons = icons;
        this.languageProvider = () -> services.getLocale().getLanguage();
    }

    /** The app's texts in the locale in force. */
    public LocalizedStrings config() {
        return this.services.strings();
    }

    /** The index written as a number of the locale in force. */
    public String formatIndex(int index) {
        return NumberFormat.getIntegerInstance(this.services.getLocale()).format(index);
    }

    /** The icons of the payment methods (an app icon set, by icon name). */
    public Object paymentIcons() {
        return this.icons;
    }
}
