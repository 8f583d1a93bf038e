package plugins;

import app.core.ApplicationComponent;

/** A part of the app that runs while the app is started: onStart sets it up from the component, onStop tears it down. */
public interface ScreenLifecycle {
    void onStart(ApplicationComponent applicationComponent);

    void onStop(ApplicationComponent applicationComponent);
}
