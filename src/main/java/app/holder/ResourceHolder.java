package app.holder;

import app.context.ScreenContext;
import app.protocol.SessionExtras;
import app.signup.RequestScreen;
import app.startup.LaunchComponent;
import app.strings.StringProvider;

/**
 * A launch screen together with the resources it hands on as the context of what it opens: the
 * screen context it was built in, the session's extras, three flags and two objects (target is
 * the object the resources are for, such as the service a loader calls).
 */
public class ResourceHolder extends RequestScreen<Object> implements ScreenContext {
    public final ScreenContext screenContext;
    public final SessionExtras extras;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object target;
    public final Object extra;
    public final boolean lastFlag;
    /** Where the screen's controller comes from; set by whoever opens the screen. */
    public LaunchComponent component;
    /** Whether the screen stays open once its job is done; set by whoever opens it. */
    public boolean keepOpen;

    public ResourceHolder(ScreenContext screenContext, SessionExtras extras, boolean firstFlag, boolean secondFlag,
            Object target, Object extra, boolean lastFlag) {
        super(screenContext);
        this.screenContext = screenContext;
        this.extras = extras;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.target = target;
        this.extra = extra;
        this.lastFlag = lastFlag;
    }

    @Override
    public StringProvider strings() {
        return screenContext.strings();
    }
}
