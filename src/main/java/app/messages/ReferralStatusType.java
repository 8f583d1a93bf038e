package app.messages;

/** Status of a passenger's referral code; its wire value is the ordinal. */
public enum ReferralStatusType {
    ACTIVE,
    INACTIVE
}
