/*
 * Keeps the offer screen's state holders on a base screen model built from the app context. Apart
 * from the exit button, each holder field starts null and stays null until set from outside, so
 * anything reading them must run after that.
 */
package offer;

import app.core.AppContext;

import presenter.BaseScreenModel;

import state.PassengerScreenController;
import state.SectionListHolder;
import state.StateHolder;
import state.StyledTextHolder;
import state.TextListHolder;
import state.ToggleHolder;

/**
 * Screen model of the offer screen (BonusPresenter's offer mode). The constructor creates the exit
 * button; BonusPresenter.createPresenter assigns the other holders.
 */
public final class OfferScreenState extends BaseScreenModel {
    public final PassengerScreenController exitButton;
    public ToggleHolder destinationHolder;
    public StateHolder titleHolder;
    public StateHolder subtitleHolder;
    public StateHolder extraHolder;
    public StyledTextHolder priceHolder;
    public ToggleHolder demandHolder;
    public StateHolder infoHolder;
    public StateHolder durationHolder;
    public StateHolder noteHolder;
    public TextListHolder paymentMethodsHolder;
    public SectionListHolder itemsHolder;

    public OfferScreenState(AppContext context) {
        super(context);
        // The controller is handed this model before construction has finished, along with an
        // OfferFieldMapper of kind 7.
        this.exitButton = new PassengerScreenController(this, new OfferFieldMapper(7));
    }
}
