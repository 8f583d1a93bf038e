/*
 * Adds nothing to PassengerRideScreen; it declares no members of its own.
 */
package onboarding;

import view.PassengerRideScreen;

public interface OnboardingContract extends PassengerRideScreen {
}
