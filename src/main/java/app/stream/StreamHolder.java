package app.stream;

/** Keeps the last value a stream gave, for readers that ask for it later. */
public class StreamHolder {
    /** The last value received, or null before the first. */
    public volatile Object value;
}
