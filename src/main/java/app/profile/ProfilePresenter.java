package app.profile;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

/** A wallet profile screen as its openers read it: the profile entered there. */
public abstract class ProfilePresenter extends OrderScreen {
    /** The profile entered on the screen; null until it is entered. */
    public Object profile;

    protected ProfilePresenter(ScreenContext resources) {
        super(resources);
    }
}
