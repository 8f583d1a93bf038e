package app.loader;

/** Loads data (a stream, a file ...) for a model such as a SourceUrl. */
public interface SourceLoader {
}
