package app.signup;

import app.config.ConfigArgs;
import app.startup.LaunchComponent;

/**
 * The screen that shows the user's details under a title: value is what it is opened for, config
 * which settings it shows (null for none).
 */
public class UserInfoController extends ScreenController<Object> {
    public final String value;
    public final ConfigArgs config;
    public final String title;
    /** Where the screen's controller comes from; set by whoever opens the screen. */
    public LaunchComponent component;

    public UserInfoController(Object context, String value, ConfigArgs config, String title) {
        super(context);
        this.value = value;
        this.config = config;
        this.title = title;
    }
}
