package app.holder;

import app.context.ScreenContext;
import app.protocol.SessionExtras;
import app.startup.LaunchComponent;

/**
 * The user info screen (app.payment.ResourceHolder) under the name the launch builds it by (SwitchSupplier 21; the profile's
 * too, ActionSupplier 10), with the launch component its controller comes from (SwitchSupplier 12).
 */
public class ResourceHolder extends app.payment.ResourceHolder {
    /** Where the screen's controller comes from; set by whoever opens the screen. */
    public LaunchComponent component;

    public ResourceHolder(ScreenContext screenContext, SessionExtras extras, boolean firstFlag, boolean secondFlag,
            Object target, Object extra, boolean lastFlag) {
        super(screenContext, extras, firstFlag, secondFlag, target, extra, lastFlag);
    }
}
