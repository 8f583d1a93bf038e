package payments;

import app.model.Card;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;

/** Work on a card made when subscribed, chosen by kind. Kind 0: the card's action, through the card service. */
public final class CardTask implements Supplier<CompletableSource> {
    public final CardService service;
    public final Card card;
    public final int kind;

    public CardTask(CardService service, Card card, int kind) {
        this.service = service;
        this.card = card;
        this.kind = kind;
    }

    @Override
    public CompletableSource get() {
        if (kind != 0) {
            throw new IllegalArgumentException("CardTask: unknown kind " + kind);
        }
        return service.runAction(card);
    }
}
