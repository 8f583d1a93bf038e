package app.walletui;

import app.presentation.ViewField;
import app.route.RouteEvent;

import io.reactivex.rxjava3.subjects.PublishSubject;

import app.core.AppContext;
import state.ScreenModel;

/** The wallet top-up screen's model: toolbar, title, subtitle, the action view, and the events the screen reports. */
public final class TopUpView extends ScreenModel {
    public final ToolbarField toolbar = new ToolbarField();
    public final ViewField titleView = new ViewField();
    public final ViewField subtitleView = new ViewField();
    public final ViewField actionView = new ViewField();
    public final PublishSubject<RouteEvent> events = PublishSubject.create();

    public TopUpView(AppContext context) {
        super(context);
    }

    /** Reports one of the screen's events (a TopUpActionEvent) to its controller. */
    public void send(RouteEvent event) {
        events.onNext(event);
    }
}
