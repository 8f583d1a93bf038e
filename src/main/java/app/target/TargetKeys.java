package app.target;

import app.options.OptionKey;

/** Option keys describing a target. */
public final class TargetKeys {
    /** The target's name. */
    public static final OptionKey NAME = new OptionKey("app.target.name");

    private TargetKeys() {
    }
}
