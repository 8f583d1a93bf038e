/*
 * Builds one navigation screen per get() call, choosing its type by the index fixed at
 * construction and passing it the owner's router plus the trip or cards taken from it. Most
 * branches then set the screen's transition to LEFT_TO_RIGHT or TO_BOTTOM before returning it,
 * while the two cancel branches leave whatever the constructor set. Several indexes build
 * identical screens. Any index outside 0 to 12 falls to an order-detail screen entering TO_BOTTOM.
 * A new screen is created on every call, so nothing is cached between calls.
 */
package factory;

import app.model.Card;
import app.payment.OrderDetailPresenter;
import app.payment.RatingPresenter;
import trips.Trip;
import trips.TripDetails;
import java.util.function.Supplier;
import transition.TransitionType;

public final class ChangeDataSupplier implements Supplier {
    /**
     * Selects the switch branch in get(); being final, one supplier always yields the same kind of
     * screen.
     */
    public final int index;
    public final Dependencies owner;
    public final Trip change;

    public ChangeDataSupplier(Dependencies owner, Trip change, int index) {
        this.index = index;
        this.owner = owner;
        this.change = change;
    }

    public final Object get() {
        app.signup.ScreenController screen;
        OrderDetailPresenter presenter;
        Card currentCard;
        TripDetails.PreviousOrder latestEntry;
        Card previousCard;
        switch(this.index) {
            case 0:
                // Identical to case 7: an order-detail screen entering left to right.
                screen = new OrderDetailPresenter(this.owner.router, this.change);
                screen.transition = TransitionType.LEFT_TO_RIGHT;
                return screen;
            case 1:
                // No transition is assigned here or in case 9, so the presenter keeps the value
                // its constructor gives.
                return new app.payment.CancelOrderPresenter(this.owner.router, this.change);
            case 2:
                presenter = new OrderDetailPresenter(this.owner.router, this.change);
                // updateDeleteAllowed runs only when the flag actually flips from true to false; a
                // presenter that already disallows delete is left untouched.
                if (presenter.canDelete) {
                    presenter.canDelete = false;
                    presenter.updateDeleteAllowed();
                }

                presenter.transition = TransitionType.LEFT_TO_RIGHT;
                return presenter;
            case 3:
                // The previous card is the id of the trip's previous order, and is null when there is
                // no entry. The current card is read without a null check.
                currentCard = this.change.getCard();
                latestEntry = this.change.previousOrder;
                previousCard = latestEntry == null ? null : (Card) latestEntry.orderId;
                screen = new app.topup.TopUpCardScreen(this.owner.router, currentCard, previousCard);
                screen.transition = TransitionType.LEFT_TO_RIGHT;
                return screen;
            case 4:
                screen = new app.payment.methods.CreditCardPresenter(this.owner.router, this.change);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 5:
                // Same screen and transition as case 11.
                screen = new app.payment.PaymentOptionsPresenter(this.owner.router, this.change);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 6:
                // Derives both cards exactly as case 3; the two branches differ only in using
                // TO_BOTTOM instead of LEFT_TO_RIGHT.
                currentCard = this.change.getCard();
                latestEntry = this.change.previousOrder;
                previousCard = latestEntry == null ? null : (Card) latestEntry.orderId;
                screen = new app.topup.TopUpCardScreen(this.owner.router, currentCard, previousCard);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 7:
                screen = new OrderDetailPresenter(this.owner.router, this.change);
                screen.transition = TransitionType.LEFT_TO_RIGHT;
                return screen;
            case 8:
                screen = new RatingPresenter(this.owner.router, this.change);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 9:
                return new app.payment.CancelOrderPresenter(this.owner.router, this.change);
            case 10:
                // Same screen and transition as case 12.
                screen = new app.payment.OrderListPresenter(this.owner.router, this.change);
                screen.transition = TransitionType.LEFT_TO_RIGHT;
                return screen;
            case 11:
                screen = new app.payment.PaymentOptionsPresenter(this.owner.router, this.change);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
            case 12:
                // The trip screen's Change coupon: the order's coupons page, as Use coupon's (10).
                screen = new app.payment.OrderListPresenter(this.owner.router, this.change);
                screen.transition = TransitionType.LEFT_TO_RIGHT;
                return screen;
            default:
                // Reached for any other index, including negatives, e.g. 13 or -1 both give this
                // screen.
                screen = new OrderDetailPresenter(this.owner.router, this.change);
                screen.transition = TransitionType.TO_BOTTOM;
                return screen;
        }
    }
}
