package com.lanviren.taxi.passenger.view;

import app.referral.ReferralScreenContext;
import base.BaseActivity;

/** The passenger's referrals screen: the referral code, its rules and status, and sharing the invite. */
public class CustomerReferralsActivity extends BaseActivity implements ReferralScreenContext {
}
