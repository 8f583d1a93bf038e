package app.profiledeletion;

import presenter.ScreenView;

/** The profile deletion screen's view. ComponentResolver cases 8 to 11 cast it to the concrete activity. */
public interface ProfileDeletionHolder extends ScreenView {
}
