/*
 * Presenter adding nothing to BasePresenter beyond passing its AppContext through.
 */
package app.core;

import app.core.AppContext;

import presenter.BasePresenter;

public final class ServiceHost extends BasePresenter {

    public ServiceHost(AppContext context) {
        super(context);
    }
}
