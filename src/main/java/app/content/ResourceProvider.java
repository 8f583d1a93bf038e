package app.content;

/** Gives a screen its texts. */
public interface ResourceProvider {
    Strings getStrings();
}
