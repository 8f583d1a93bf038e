/*
 * Single view type that combines the progress, screen, ride and signup view contracts and adds no
 * members.
 */
package app.registration;

import app.progress.ProgressView;
import app.signup.SignupView;
import app.ui.RideView;

import presenter.ScreenView;

public interface RegistrationView extends ProgressView, ScreenView, RideView, SignupView {
}
