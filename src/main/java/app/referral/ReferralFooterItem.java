package app.referral;

/** The footer row that ends the referral list. */
public final class ReferralFooterItem {
}
