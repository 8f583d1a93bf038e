package addresssettings;

import keyed.KeyedEntry;

/** A stored address settings entry. */
public final class AddressSettings extends KeyedEntry {
    public AddressSettings(Object settings) {
        super(settings);
    }
}
