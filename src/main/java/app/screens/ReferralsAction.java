package app.screens;

/** What the referrals screen shows: the passenger's referrals. */
public enum ReferralsAction {
    SHOW_REFERRALS
}
