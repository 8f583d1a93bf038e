package app.cards;

import app.cardsactions.CardsAction;
import app.cardsactions.CardsActionType;
import app.route.RouteEvent;
import app.routing.Route;

import io.reactivex.rxjava3.core.Observable;

import presenter.BaseController;

import state.ScreenModel;

/**
 * The controller of the saved cards list screen (kind 0): its model is a CardsListView, whose
 * events (app.cardsactions.CardsAction) go to the presenter.
 */
public final class CardsController extends BaseController {
    public final int kind;

    public CardsController(Route route, int kind) {
        // Set before super() because createPresenter, which BaseController's constructor runs, reads it.
        this.kind = kind;
        super(route);
    }

    @Override
    public ScreenModel createPresenter() {
        return new CardsListView(this);
    }

    @Override
    public Observable createStateStream() {
        return ((CardsListView) presenter).events;
    }

    /** Each event of the screen is logged as it passes to the presenter. */
    @Override
    public void initialize(RouteEvent event) {
        logger.debug("Cards event {}", event);
    }

    /** The toolbar's back click: the screen gets a CLOSE action. */
    public void close() {
        ((CardsListView) presenter).events.onNext(new CardsAction(CardsActionType.CLOSE, null));
    }
}
