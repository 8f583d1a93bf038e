package app.config;

/** Which settings a screen is opened with. */
public enum ConfigArgs {
    /** The signed-in user's own settings. */
    USER
}
