package app.dispatch;

import java.util.function.Supplier;

/** Something that provides a text through its strings: providerText is the message it shows. */
public class ProviderHolder {
    /** The texts a provider message is taken from. */
    public interface Texts {
        String providerText();
    }

    /** Gives the current texts (they follow the app's language). */
    public final Supplier<? extends Texts> strings;

    public ProviderHolder(Supplier<? extends Texts> strings) {
        this.strings = strings;
    }
}
