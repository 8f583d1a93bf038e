package app.signup;

import app.context.ScreenContext;

import io.reactivex.rxjava3.core.Completable;

import transition.TransitionType;

/**
 * A screen that runs one action (a server call) under a title while it waits; it ends once the
 * action completes, and its registry then handles its action id.
 */
public final class ActionScreen extends ScreenController<Object> {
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
    }
}
