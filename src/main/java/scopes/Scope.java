/*
 * Two scopes are equal when their names are equal, null names included, so scopes can key hash
 * maps and sets.
 */
package scopes;

import java.util.Objects;

/** A named part of an account's data. */
public final class Scope {
    public final String name;

    public Scope(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && Objects.equals(name, ((Scope) other).name);
    }

    /**
     * Agrees with equals: equal names give equal hashes, and a null name hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
