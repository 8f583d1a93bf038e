package keyed;

/** A stored settings entry; settings is the payment.AppSettings it is keyed by. */
public class KeyedEntry {
    public final Object settings;

    public KeyedEntry(Object settings) {
        this.settings = settings;
    }
}
