// Stand-in for CameraX's TargetConfig option keys (CameraX is not on the class path).
package cameratarget;

import app.options.OptionKey;

/** Option keys naming a use case's target. */
public final class TargetOptions {
    public static final OptionKey TARGET_CLASS = new OptionKey("camerax.core.target.class");
    public static final OptionKey TARGET_NAME = new OptionKey("camerax.core.target.name");

    private TargetOptions() {
    }
}
