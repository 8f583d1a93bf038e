package app.cards;

import app.event.BackAction;
import app.event.ScanEvent;
import app.route.RouteEvent;
import app.routes.RoutePresenter;
import app.routing.Route;
import app.sync.SyncReceiver;
import app.webview.PageStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import presenter.BaseController;

import state.ScreenModel;

/**
 * The controller of two full-screen pages, chosen by kind. Kind 4 is the image screen: its model
 * is a RoutePresenter, and a tap on the toolbar's close icon gives a ScanEvent EXIT. Kind 2 is the
 * web screen: its model is a SyncReceiver holding the page's PageStore, and its events are the
 * app.webview.UrlEvent the page's view posts to pageEvents (CLOSE, or OPEN_URL with the link).
 */
public final class RouteController extends BaseController {
    public final int kind;
    /** Kind 2: where the page's view posts its events; set when the state stream is made. */
    public PublishSubject<Object> pageEvents;

    public RouteController(Route route, int kind) {
        // Set before super() because createPresenter and createStateStream, which BaseController's
        // constructor runs, read it.
        this.kind = kind;
        super(route);
    }

    @Override
    public ScreenModel createPresenter() {
        switch (kind) {
            case 4:
                return new RoutePresenter(this);
            case 2: {
                SyncReceiver receiver = new SyncReceiver(this);
                receiver.syncStore = new PageStore();
                return receiver;
            }
            default:
                throw new IllegalArgumentException("No route screen of kind " + kind);
        }
    }

    @Override
    public Observable createStateStream() {
        if (kind == 4) {
            // 500 ms, the same window the other screens throttle their toolbar clicks with.
            return ((RoutePresenter) presenter).store.clicks()
                    .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .map(click -> new ScanEvent(BackAction.EXIT, null));
        }
        // Made here, not in a field initializer, because this runs inside BaseController's
        // constructor.
        PublishSubject<Object> events = PublishSubject.create();
        this.pageEvents = events;
        return events;
    }

    /** The screens take no commands through their controller; each event is only logged. */
    @Override
    public void initialize(RouteEvent event) {
        logger.debug("Route event {}", event);
    }
}
