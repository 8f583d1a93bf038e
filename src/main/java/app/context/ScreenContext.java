package app.context;

import app.strings.StringProvider;

/**
 * The context a screen is built in and hands on to the screens it opens (ScreenController.context):
 * what its presenters take their texts and dependencies from.
 */
public interface ScreenContext {
    /** The localized texts of the screen. */
    StringProvider strings();
}
