package texts;

/** Texts a status screen shows for an on/off setting. */
public interface TextResources {
    /** The text shown while the setting is on. */
    String enabledText();

    /** The text shown while the setting is off. */
    String disabledText();
}
