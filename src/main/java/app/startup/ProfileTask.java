package app.startup;

import app.context.ScreenContext;
import app.model.ProfileResult;

/** The work a profile step does with the answer to its profile request. */
public final class ProfileTask {
    public final ProfileStep step;
    public final ScreenContext resources;
    public final ProfileResult profile;

    public ProfileTask(ProfileStep step, ScreenContext resources, ProfileResult profile) {
        this.step = step;
        this.resources = resources;
        this.profile = profile;
    }
}
