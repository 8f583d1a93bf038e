/*
 * Screen presenter that holds a trip configuration and a service context, both assigned from
 * outside, plus an exit button tied to it with an identity mapping.
 */
package app.inject;

import widgets.IconButton;

import app.screen.ServiceContext;
import app.screen.TripConfig;
import app.core.AppContext;

import presenter.ScreenPresenter;

public final class ServiceReceiver extends ScreenPresenter {

    /**
     * The constructor sets neither this field nor serviceContext, so both stay null until
     * assigned.
     */
    public TripConfig serviceFilter;
    /** The button that leaves the screen. */
    public final IconButton exitControl = new IconButton(this, java.util.function.Function.identity());
    public ServiceContext serviceContext;

    public ServiceReceiver(AppContext context) {
        super(context);
    }
}
