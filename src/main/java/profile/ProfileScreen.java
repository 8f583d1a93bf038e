package profile;

import presenter.ScreenView;

/** The passenger's profile screen. */
public interface ProfileScreen extends ScreenView {
}
