/*
 * A ScreenPresenter built from an AppContext that also carries a ServiceFilter and ServiceContext
 * in public fields the constructor leaves unset.
 */
package app.inject;

import app.core.ServiceContext;
import app.core.ServiceFilter;
import app.core.AppContext;

import presenter.ScreenPresenter;

public final class ServiceReceiver extends ScreenPresenter {

    public ServiceFilter serviceFilter;
    public ServiceContext serviceContext;

    public ServiceReceiver(AppContext context) {
        super(context);
    }
}
