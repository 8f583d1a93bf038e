package app.referral.mapping;

import java.util.function.Function;

/**
 * The referral screen's mappings, by kind. 26 and 27 pick the views of the rules and of the status
 * list on the referral screen (CustomerReferralsActivity), which has none of them yet, so their
 * state is kept and shown on none. 28 (and any other) turns a referral status entry into its row,
 * which is the entry itself.
 */
public final class ReferralFunction implements Function {
    public final int kind;

    public ReferralFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 26:
            case 27:
                return null;
            default:
                return value;
        }
    }
}
