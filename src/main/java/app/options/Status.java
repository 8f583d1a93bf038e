package app.options;

/** A finished option set, as built by {@link OptionsBuilder} and frozen by {@link CaptureMode#from}. */
public interface Status extends Options {
}
