package locator;

import app.texts.TextProvider;

import i18n.LocalizedStrings;

/** Looks up the app services a controller uses. */
public interface ServiceLocator {
    TextProvider texts();

    LocalizedStrings strings();
}
