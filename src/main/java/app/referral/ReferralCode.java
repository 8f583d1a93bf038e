package app.referral;

/** A referral code the passenger entered or was given. */
public final class ReferralCode {
    public final String code;

    public ReferralCode(String code) {
        this.code = code;
    }
}
