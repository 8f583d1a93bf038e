/*
 * Wraps a service code as a value whose equality and hash follow the code alone, so it can key
 * maps and sets.
 */
package domain;

import java.util.Objects;

/** Identifies a taxi service (a tariff class) by its code. */
public final class ServiceKey {
    public final String code;

    public ServiceKey(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        // A null code equals only another null code.
        return o instanceof ServiceKey && Objects.equals(code, ((ServiceKey) o).code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }

    @Override
    public String toString() {
        return "ServiceKey(" + code + ")";
    }
}
