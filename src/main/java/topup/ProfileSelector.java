/*
 * Scans a list of payment profiles and returns the first whose account equals the stored account,
 * throwing when none does.
 */
package topup;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import payment.PaymentProfile;

/** Picks the account's profile out of a list of payment profiles. */
public final class ProfileSelector implements Function<Object, Object> {
    public final Object account;

    public ProfileSelector(Object account) {
        this.account = account;
    }

    @Override
    public Object apply(Object value) {
        // The input must be a List of PaymentProfile. Objects.equals also matches when both
        // accounts are null, and an empty list or no match reaches the NoSuchElementException.
        for (Object item : (List<?>) value) {
            PaymentProfile profile = (PaymentProfile) item;
            if (Objects.equals(profile.account, account)) {
                return profile;
            }
        }
        throw new NoSuchElementException("No payment profile for " + account);
    }
}
