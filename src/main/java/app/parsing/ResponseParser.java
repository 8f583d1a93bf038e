package app.parsing;

/** Turns the text of an HTTP response into the value the caller wants. */
public interface ResponseParser {
    Object parse(String text);
}
