package app.settings;

/** Texts for form fields. */
public interface FieldStrings {
    /** The text a field is set to when its configuration is applied. */
    String fieldText();
}
