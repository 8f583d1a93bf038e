package routesettings;

import keyed.KeyedEntry;

/** A stored route settings entry. */
public final class RouteSettings extends KeyedEntry {
    public RouteSettings(Object settings) {
        super(settings);
    }
}
