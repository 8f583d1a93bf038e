package locator;

/** Turns a text the server sent (a text key, or plain text) into the text to show. */
public interface TextDescriber {
    String describe(String text);
}
