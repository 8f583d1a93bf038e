/*
 * A list-item key whose item identity is its name and whose content equality is its flag alone.
 * origin takes part in neither comparison. Both methods assume the other key is also a CacheKey.
 */
package app.receiver;

import java.util.Objects;

import settings.Origin;

public final class CacheKey extends listitems.Key {

    public final boolean flag;
    public final String name;
    public final Origin origin;

    public CacheKey(Origin origin, String name, boolean flag) {
        this.origin = origin;
        this.name = name;
        this.flag = flag;
    }

    @Override
    public final boolean hasSameContent(listitems.Key key) {
        CacheKey other = (CacheKey) key;
        return this.flag == other.flag;
    }

    @Override
    public final boolean hasSameItem(listitems.Key key) {
        CacheKey other = (CacheKey) key;
        return Objects.equals(this.name, other.name);
    }
}
