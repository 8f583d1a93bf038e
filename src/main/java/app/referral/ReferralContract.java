/*
 * Marker interface for the referral contract, adding no members.
 */
package app.referral;

import adapter.Marker;

public interface ReferralContract extends Marker {
}
