package app.options;

/** How strongly an option value was set; earlier constants outrank later ones. */
public enum ResultSource {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
}
