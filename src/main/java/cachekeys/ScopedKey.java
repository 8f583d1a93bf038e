/*
 * A cache key pairing an account with a scope within it; two keys are equal when both parts are
 * equal, nulls included.
 */
package cachekeys;

import java.util.Objects;

/** A cache key: an account and the scope within it. */
public final class ScopedKey {
    public final Object account;
    public final Object scope;

    public ScopedKey(Object account, Object scope) {
        this.account = account;
        this.scope = scope;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof ScopedKey)) {
            return false;
        }
        ScopedKey key = (ScopedKey) other;
        return Objects.equals(account, key.account) && Objects.equals(scope, key.scope);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys give equal hashes.
        return Objects.hash(account, scope);
    }
}
