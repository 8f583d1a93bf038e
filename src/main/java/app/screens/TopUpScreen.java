package app.screens;

import app.core.AppContext;
import app.route.RouteEvent;
import app.routing.Route;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import presenter.BaseController;

import state.ScreenModel;

/**
 * The controller of the top-up amount screen. Its model passes on the events the screen reports
 * (amount typed, Continue, account change, close), which go to the top-up presenter.
 */
public final class TopUpScreen extends BaseController {
    public TopUpScreen(Route route) {
        super(route);
    }

    @Override
    public ScreenModel createPresenter() {
        return new Model(this);
    }

    @Override
    public Observable createStateStream() {
        return ((Model) presenter).events;
    }

    /** Each event of the screen is logged as it passes to the presenter. */
    @Override
    public void initialize(RouteEvent event) {
        logger.debug("TopUp amount event {}", event);
    }

    /** The top-up amount screen's model: the events the screen reports. */
    public static final class Model extends ScreenModel {
        public final PublishSubject<RouteEvent> events = PublishSubject.create();

        public Model(AppContext context) {
            super(context);
        }

        /** Reports one of the screen's events (an app.event.Event) to the controller. */
        public void send(RouteEvent event) {
            events.onNext(event);
        }
    }
}
