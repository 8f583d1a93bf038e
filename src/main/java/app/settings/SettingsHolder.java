package app.settings;

/** Something that holds the texts its form fields are configured with. */
public interface SettingsHolder {
    FieldStrings strings();
}
