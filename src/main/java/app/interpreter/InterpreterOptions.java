package app.interpreter;

/**
 * The options the order and auth clients run with: the parser settings and config adapter they
 * were made with, the saved preferences (an app.storage.PreferenceHolder) and the trip worker,
 * set when the client is wired.
 */
public final class InterpreterOptions {
    public final Object parserSettings;
    public final Object configAdapter;
    public Object preferences;
    public Object worker;

    public InterpreterOptions(Object parserSettings, Object configAdapter) {
        this.parserSettings = parserSettings;
        this.configAdapter = configAdapter;
    }
}
