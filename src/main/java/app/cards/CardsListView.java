package app.cards;

import app.core.AppContext;
import app.presentation.ViewField;
import app.route.RouteEvent;
import app.widgets.ToolbarView;
import state.ScreenModel;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The saved cards list screen's model: the toolbar, the texts over the list (header and hint), the
 * add-card button and the footer under the list; events carries what the passenger does on it.
 */
public final class CardsListView extends ScreenModel implements CardsView {
    public final ToolbarView toolbar = new ToolbarView();
    public final ViewField headerView = new ViewField();
    public final ViewField hintView = new ViewField();
    public final ViewField addButton = new ViewField();
    public final ViewField footerView = new ViewField();
    public final PublishSubject<RouteEvent> events = PublishSubject.create();

    public CardsListView(AppContext context) {
        super(context);
    }
}
