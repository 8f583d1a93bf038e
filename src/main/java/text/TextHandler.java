package text;

/** Takes texts one at a time. */
public interface TextHandler {
    void handle(String text);
}
