package app.routes;

/** Events of the referral variant of the payment selection screen. */
public enum ReferralRoute {
    EXIT
}
