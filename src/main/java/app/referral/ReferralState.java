/*
 * Immutable snapshot of a referral code for the screen. The no-argument form means no data:
 * hasData is false and every field is null. The entry form copies code, share text, reward and
 * bonus from the entry's record.
 */
package app.referral;

import app.messages.ReferralRecord;
import app.messages.ReferralInfo;
import app.messages.ReferralStatusType;

import entries.ReferralEntry;

public final class ReferralState {
    public final String code;
    public final String shareText;
    /**
     * Uses left on a limited, active code; null when unlimited, when the limit flag is null, or
     * when the code is not active.
     */
    public final Integer remainingUses;
    public final ReferralInfo reward;
    public final boolean hasData;
    public final ReferralInfo bonus;

    public ReferralState() {
        this.hasData = false;
        this.code = null;
        this.remainingUses = null;
        this.shareText = null;
        this.reward = null;
        this.bonus = null;
    }

    public ReferralState(ReferralEntry item) {
        this.hasData = true;
        this.code = ((ReferralRecord) item.record).code;
        // limited is checked for null before unboxing. For example, maxUses 10 and usedCount 3
        // give 7.
        this.remainingUses = (((ReferralRecord) item.record).limited != null) &&
                (((ReferralRecord) (item.record)).limited) &&
                (((ReferralRecord) item.record).status == ReferralStatusType.ACTIVE) ?
                ((ReferralRecord) item.record).maxUses -
                        ((ReferralRecord) item.record).usedCount :
                null;
        this.shareText = ((ReferralRecord) item.record).shareText;
        this.reward = ((ReferralRecord) item.record).reward;
        this.bonus = ((ReferralRecord) item.record).bonus;
    }
}
