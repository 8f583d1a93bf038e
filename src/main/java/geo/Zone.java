/*
 * Identifies a service region as a value whose equality, hash and text follow its id alone; a null
 * id equals only another null id.
 */
package geo;

import java.util.Objects;

/** A service region, known by its id. */
public final class Zone {
    public final String id;

    public Zone(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Zone && Objects.equals(id, ((Zone) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Zone(" + id + ")";
    }
}
