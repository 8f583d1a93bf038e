package app.referral;

/** Event types of the referral code field. */
public enum ReferralEvent {
    REFERRAL_CODE_CHANGED
}
