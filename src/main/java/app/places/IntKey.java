/*
 * Wraps one int as a key whose equality and hash come from that value alone, so two IntKey(5) are
 * equal and hash to 5. It carries no data, and release does nothing.
 */
package app.places;

import app.catalog.CatalogEntry;
import app.data.DataSource;

public final class IntKey implements DataSource, CatalogEntry {
    public final int value;

    public IntKey(int value) {
        this.value = value;
    }

    @Override
    public final String getData() {
        return null;
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntKey)) {
            return false;
        }
        IntKey intKey = (IntKey) obj;
        return this.value == intKey.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
