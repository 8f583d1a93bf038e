/*
 * Wraps a tapped offer item as an RxJava Action whose run hands it to one of two OfferActions
 * methods, chosen by the path fixed at construction.
 */
package operations;

import handlers.OfferActions;

import io.reactivex.rxjava3.functions.Action;

import itemstates.OfferItem;

/** Path 0 applies the tapped offer, path 1 reports it as unusable. */
public final class OfferAction implements Action {
    public final OfferActions actions;
    public final OfferItem item;
    public final int path;

    public OfferAction(OfferActions actions, OfferItem item, int path) {
        this.actions = actions;
        this.item = item;
        this.path = path;
    }

    @Override
    public void run() {
        // Any path other than 0, not just 1, reports the item as unavailable.
        if (path == 0) {
            actions.apply(item);
        } else {
            actions.showUnavailable(item);
        }
    }
}
