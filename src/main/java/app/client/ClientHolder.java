package app.client;

import java.util.function.Supplier;

/** Something that provides the client's text through its strings: clientText is the message it shows. */
public class ClientHolder {
    /** The texts a client message is taken from. */
    public interface Texts {
        String clientText();
    }

    /** Gives the current texts (they follow the app's language). */
    public final Supplier<? extends Texts> strings;

    public ClientHolder(Supplier<? extends Texts> strings) {
        this.strings = strings;
    }
}
