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

    /**
     * The page loads when the screen starts. Leaving it (the page's close, EXIT) asks first (CONFIRM_EXIT); confirmed
     * (CANCEL_3DS), the screen ends without a result.
     */
    @Override
    public void subscribeStreams() {
        ThreeDsPresenter page = (ThreeDsPresenter) presenter;
        disposables.add(page.stateStream.observeOn(app.rx.MainSchedulers.mainThread).subscribe(event -> {
            Object type = ((app.event.ThreeDsEventData) event).type;
            if (type == app.event.ThreeDsEvent.EXIT) {
                page.initialize(new ThreeDsAction(ThreeDsActionType.CONFIRM_EXIT, null));
            } else if (type == app.event.ThreeDsEvent.CANCEL_3DS) {
                destroy();
            }
        }));
        reload();
    }

    /** Loads the page again. */
    @Override
    public void reload() {
        ((ThreeDsPresenter) presenter).initialize(new ThreeDsAction(ThreeDsActionType.LOAD_URL, actionId));
    }

    /** The page's result: the action goes to the server, and the screen ends with the result once it is done; a failure shows the error dialog. */
    public void complete(Object result) {
        disposables.add(action.observeOn(app.rx.MainSchedulers.mainThread).subscribe(() -> finish(result),
                error -> ((ThreeDsPresenter) presenter).initialize(new ThreeDsAction(ThreeDsActionType.SHOW_ERROR, null))));
    }
}
