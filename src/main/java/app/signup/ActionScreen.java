package app.signup;

import action.ThreeDsAction;
import action.ThreeDsActionType;

import app.config.ActionSupplier;
import app.context.ScreenContext;
import app.di.AppComponent;
import app.payment.flow.ThreeDsPresenter;

import callbacks.Reloadable;

import io.reactivex.rxjava3.core.Completable;

import transition.TransitionType;

/**
 * A screen that runs one action (a server call) under a title while it waits; it ends once the
 * action completes, and its registry then handles its action id. Its page (the action id: a card
 * top-up's 3-D Secure page) shows through ThreeDsPresenter; the page's result sends the action.
 */
public final class ActionScreen extends ScreenController<Object> implements Reloadable {
    public final String actionId;
    public final String title;
    public final Completable action;

    public ActionScreen(ScreenContext context, String actionId, String title, TransitionType transition,
            Completable action) {
        super(context);
        this.actionId = actionId;
        this.title = title;
        this.transition = transition;
        this.action = action;
        this.presenter = (ScreenViewPresenter) new ActionSupplier(2, this, ((AppComponent) host.appComponent.parent).getAccountManager()).get();
    }

    /** The page loads when the screen starts. */
    @Override
    public void subscribeStreams() {
        reload();
    }

    /** Loads the page again. */
    @Override
    public void reload() {
        ((ThreeDsPresenter) presenter).initialize(new ThreeDsAction(ThreeDsActionType.LOAD_URL, actionId));
    }

    /** The page's result: the action goes to the server, and the screen ends with the result once it is done. */
    public void complete(Object result) {
        disposables.add(action.subscribe(() -> finish(result), error -> destroy()));
    }
}
