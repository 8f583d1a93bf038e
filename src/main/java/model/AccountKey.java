/*
 * Wraps an account id as a value, so two keys holding equal ids are equal.
 */
package model;

import java.util.Objects;

/** Names an account. */
public final class AccountKey {
    public final String id;

    public AccountKey(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals treats two null ids as equal, and hashCode gives them matching hashes, as
        // hash sets and maps need.
        return other instanceof AccountKey && Objects.equals(id, ((AccountKey) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "AccountKey(" + id + ")";
    }
}
