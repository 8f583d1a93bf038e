/*
 * Holds the saved cards screen's controls for its presenter. The constructor builds the five final
 * widgets, handing each this model and Function.identity(); it leaves titleHolder, cardList and
 * emptyState null.
 */
package app.cards;

import app.core.AppContext;

import java.util.function.Function;

import presenter.BasePresenter;

import state.PassengerScreenController;
import state.PassengerScreenStateHolder;
import state.StateHolder;

import widgets.DialogHost;
import widgets.LoadingOverlay;
import widgets.StatusBar;
import widgets.ToggleButton;

/** The saved cards screen's model: buttons, the card list, its empty state, dialogs, status bar and loading overlay. */
public final class CardsModel extends BasePresenter {
    public final PassengerScreenController backButton;
    public final ToggleButton addButton;
    public final DialogHost dialogHost;
    public final StatusBar statusBar;
    public final LoadingOverlay loadingOverlay;
    /**
     * These three are not final and start null, so any reader must handle null until they are
     * assigned.
     */
    public StateHolder titleHolder;
    public PassengerScreenStateHolder cardList;
    public StateHolder emptyState;

    public CardsModel(AppContext context) {
        // super(context) runs first, so each widget below receives an already-initialized model.
        super(context);
        this.backButton = new PassengerScreenController(this, Function.identity());
        this.addButton = new ToggleButton(this, Function.identity());
        this.dialogHost = new DialogHost(this, Function.identity());
        this.statusBar = new StatusBar(this, Function.identity());
        this.loadingOverlay = new LoadingOverlay(this, Function.identity());
    }
}
