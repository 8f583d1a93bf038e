package app.inject;

import app.screen.ServiceContext;
import app.screen.TripConfig;
import app.core.AppContext;

import presenter.ScreenPresenter;

/**
 * Presenter holding a service filter and context; both start null.
 */
public final class ServiceReceiver extends ScreenPresenter {

    public TripConfig serviceFilter;
    public ServiceContext serviceContext;

    public ServiceReceiver(AppContext context) {
        super(context);
    }
}
