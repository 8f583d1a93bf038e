package entries;

/** A loaded referral: the referral record (an app.messages.ReferralRecord) the referrals screen shows. */
public final class ReferralEntry {
    public final Object record;

    public ReferralEntry(Object record) {
        this.record = record;
    }
}
