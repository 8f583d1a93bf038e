package screens;

/** A screen that shows labels in the user's language. */
public interface LocalizedScreen {
    ModeLabels labels();
}
