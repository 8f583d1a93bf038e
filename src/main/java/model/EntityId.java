/*
 * Wraps an id string; two ids are equal when their values are, a null value included, and hashCode
 * follows the value.
 */
package model;

import java.util.Objects;

/** The id of a stored entity. */
public final class EntityId {
    public final String value;

    public EntityId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EntityId && Objects.equals(value, ((EntityId) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(value);
    }
}
