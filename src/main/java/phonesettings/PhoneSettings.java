package phonesettings;

import keyed.KeyedEntry;

/** A stored phone settings entry. */
public final class PhoneSettings extends KeyedEntry {
    public PhoneSettings(Object settings) {
        super(settings);
    }
}
