package app.startup;

import app.context.ScreenContext;

/** Startup step that handles the answer to the profile request; each answer replaces the task before it. */
public final class ProfileStep {
    /** Where the step's screens are built. */
    public final ScreenContext resources;
    /** The task made for the last answer, or null. */
    public ProfileTask profileTask;

    public ProfileStep(ScreenContext resources) {
        this.resources = resources;
    }
}
