package app.referral.mapping;

import java.util.function.Function;

/**
 * The referral screen's mappings, by kind. 26 and 27 pick the views of the rules and of the status
 * list on the referral screen (CustomerReferralsActivity). 28 (and any other) turns a referral
 * status entry into its row, which is the entry itself.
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
                return ((android.app.Activity) value).findViewById(com.lanviren.taxi.android.R.id.referral_rules);
            case 27:
                return ((android.app.Activity) value).findViewById(com.lanviren.taxi.android.R.id.referral_list);
            default:
                return value;
        }
    }
}
