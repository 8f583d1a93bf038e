package app.config;

import java.util.function.Supplier;

/** Something that provides a config text through its strings: configText is the message it shows. */
public class ConfigHolder {
    /** The texts a config message is taken from. */
    public interface Texts {
        String configText();
    }

    /** Gives the current texts (they follow the app's language). */
    public final Supplier<? extends Texts> strings;

    public ConfigHolder(Supplier<? extends Texts> strings) {
        this.strings = strings;
    }
}
