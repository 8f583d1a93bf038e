package stores;

import keyed.KeyedEntry;
import payment.AppSettings;

import java.util.Objects;
import java.util.function.BiConsumer;

/**
 * Marks as flagged the settings of each entry that belongs to the given card and clears the flag
 * on the others. mode 0 walks a SettingsStore, 1 a CardStore.
 */
public final class EntryConsumer implements BiConsumer {
    public final int mode;
    public final Object store;
    public final Object card;

    public EntryConsumer(int mode, Object store, Object card) {
        this.mode = mode;
        this.store = store;
        this.card = card;
    }

    @Override
    public void accept(Object key, Object value) {
        AppSettings settings = (AppSettings) ((KeyedEntry) value).settings;
        settings.flagged = Objects.equals(settings.card, card);
    }
}
