package app.context;

import app.settings.SettingsHolder;
import app.strings.Strings;

/** Gives a form's controller its texts. */
public interface ContextHolder extends SettingsHolder {
    @Override
    Strings strings();
}
