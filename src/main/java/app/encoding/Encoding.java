package app.encoding;

/** The byte encodings keys are written in; DEFAULT is the one the app uses. */
public enum Encoding {
    DEFAULT
}
