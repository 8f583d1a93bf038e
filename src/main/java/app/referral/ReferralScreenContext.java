/*
 * Referral screen view type that adds nothing to ScreenView.
 */
package app.referral;

import presenter.ScreenView;

public interface ReferralScreenContext extends ScreenView {
}
