/*
 * Immutable value pairing a numeric strategy with a list of ciphers, with equality, hashing and
 * text output that all cover both fields. Equality compares lists element by element through a
 * shared helper and compares strategies as plain ints. Text output renders each cipher with a
 * formatter and shows the strategy by name.
 */
package cipher;

import app.signup.ElementEquality;

import format.ElementFormatter;

import app.text.MessageFormatter;

import app.util.CollectionUtils;

import cipherstrategy.StrategyNames;

import support.SupportUtils;

import java.util.Objects;

import java.util.Collections;
import java.util.List;

public final class CipherInfo {
    public final List ciphers;
    public final int strategy;

    public CipherInfo(int strategy, List ciphers) {
        // The list is wrapped rather than copied, so later changes the caller makes to the
        // original list still show through this field.
        this.ciphers = Collections.unmodifiableList(ciphers);
        this.strategy = strategy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        CipherInfo cipherInfo = (CipherInfo) other;
        // Both the list contents and the strategy must match, and subclasses never compare equal
        // because of the exact class check.
        return CollectionUtils.listsEqual(this.ciphers, cipherInfo.ciphers, new ElementEquality(25)) &&
                this.strategy == cipherInfo.strategy;
    }

    @Override
    public int hashCode() {
        return Objects.hash(CollectionUtils.listHash(this.ciphers), SupportUtils
                .hashValue(this.strategy));
    }

    @Override
    public String toString() {
        ElementFormatter formatter = new ElementFormatter(23);
        return SupportUtils.concat("CipherInfo{ciphers=",
                MessageFormatter.concat("[", CollectionUtils.join(this.ciphers, ", ", formatter), "]"),
                ", strategy=",
                StrategyNames.nameOf(this.strategy), "}");
    }
}
