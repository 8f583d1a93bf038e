package app.startup;

import app.session.AuthState;

/** Told by GrowthSession of each AuthState change, on the thread that made it. */
public interface StartupListener {
    void onEvent(AuthState event);
}
