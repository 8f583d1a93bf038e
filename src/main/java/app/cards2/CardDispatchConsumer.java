/*
 * Handles values emitted to a CardsPresenter by its RxJava chains, and kind picks the reaction.
 * Kind 0 reports an added card, kind 1 shows a card list, kind 2 posts processing progress when a
 * subscription starts, and any other kind handles a deletion result.
 */
package app.cards2;

import app.addcard.ScreenState;

import app.cardsdata.CardsRepository;

import app.registry.OperationResult;

import app.signup.ScreenController;

import app.ui.ScreenCommand;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collection;

public final class CardDispatchConsumer implements Consumer {
    public final int kind;
    public final CardsPresenter presenter;

    public CardDispatchConsumer(CardsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object param) {
        // Each kind casts param to a different type, so a consumer must only be subscribed where
        // its kind matches the emitted type, or accept throws ClassCastException.
        switch (kind) {
            case 0:
                ScreenState screenState = (ScreenState) param;
                ScreenController controller = this.presenter;
                if (screenState.cardAdded) {
                    controller.postValue(ScreenCommand.NOTIFY_CARD_ADDED, screenState.card.getBrandLabel());
                }
                return;
            case 1:
                Collection framesQueue = (Collection) param;
                this.presenter.showCards(framesQueue);
                return;
            case 2:
                Disposable disposable = (Disposable) param;
                CardsPresenter presenter = this.presenter;
                presenter.postValue(ScreenCommand.SHOW_CARD_PROCESSING_PROGRESS, true);
                return;
            default:
                OperationResult result = (OperationResult) param;
                OperationResult ok = OperationResult.OK;
                // Any result other than OK reports the failure and redraws the list from the
                // repository's current cards. That includes the ERROR the delete chain puts in
                // place of an exception.
                if (result != ok) {
                    CardsPresenter presenter2 = this.presenter;
                    presenter2.postValue(ScreenCommand.NOTIFY_CARD_NOT_DELETED, result);
                    CardsRepository repository = (CardsRepository) presenter2.dispatcher.repository;
                    presenter2.showCards(repository.getCards());
                }
                return;
        }
    }
}
