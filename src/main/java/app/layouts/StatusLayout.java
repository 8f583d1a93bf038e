package app.layouts;

import android.app.Activity;
import android.view.View;

import app.event.StatusEvent;
import app.event.StatusEventType;
import app.route.RouteEvent;

import io.reactivex.rxjava3.subjects.PublishSubject;

import app.core.AppContext;
import state.ScreenModel;
import state.StyledTextHolder;

/**
 * The top-up status screen's model: its content text, shown in the style the app's services pick,
 * and the events the screen reports (EXIT when the user leaves it).
 */
public final class StatusLayout extends ScreenModel {
    public final StyledTextHolder content;
    public final PublishSubject<RouteEvent> events = PublishSubject.create();

    public StatusLayout(AppContext context) {
        super(context);
        // The content is the screen's own content view.
        this.content = new StyledTextHolder(this, screen -> screen instanceof Activity
                ? ((Activity) screen).findViewById(android.R.id.content)
                : (View) screen);
    }

    /** The user left the screen. */
    public void exit() {
        events.onNext(new StatusEvent(StatusEventType.EXIT, null));
    }
}
