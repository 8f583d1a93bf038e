/*
 * Wraps a presenter and a kind code as an RxJava Action: kinds 0 and 1 both set the
 * card-processing progress flag to false, and every other kind posts the one-shot swipe-demo
 * event.
 */
package app.cards2;

import app.ui.ScreenCommand;

import io.reactivex.rxjava3.functions.Action;

public final class CardDispatchAction implements Action {
    public final int kind;
    public final CardsPresenter presenter;

    public CardDispatchAction(CardsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.presenter.postValue(ScreenCommand.SHOW_CARD_PROCESSING_PROGRESS, Boolean.FALSE);
                return;
            case 1:
                this.presenter.postValue(ScreenCommand.SHOW_CARD_PROCESSING_PROGRESS, Boolean.FALSE);
                return;
            default:
                // CardsPresenter uses kind 2 here, as the completion callback of the swipe-demo
                // Completable.
                this.presenter.postEvent(ScreenCommand.SHOW_CARDS_SWIPE_DEMO);
                return;
        }
    }
}
