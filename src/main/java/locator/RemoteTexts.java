package locator;

/** Texts that come with the server's remote settings rather than with the app. */
public interface RemoteTexts {
    /** The attention dialog of the profile screen: its title and message. */
    String attentionTitle();

    String attentionMessage();

    /** What the profile screen says about the second kind of identity document. */
    String secondIdTypeMessage();
}
