package locator;

import app.texts.TextProvider;

/** Looks up the app services a controller uses. */
public interface ServiceLocator {
    TextProvider texts();
}
