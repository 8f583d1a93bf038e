/*
 * Holds consumers for OrderListPresenter: kind 0 turns a cache entry into a SHOW_TRANSACTIONS
 * state, and any other kind receives a Disposable and responds by emitting SHOW_PROGRESS true.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import app.tuples.CacheEntry;
import transactions.TransactionsCommand;
import transactions.TransactionsState;

import java.util.Map;

public final class TransactionsConsumer implements Consumer {
    // Selects which of the two callbacks this instance implements.
    public final int kind;
    public final OrderListPresenter target;

    public TransactionsConsumer(OrderListPresenter orderListPresenter, int i) {
        this.kind = i;
        this.target = orderListPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CacheEntry cacheEntry = (CacheEntry) obj;
                OrderListPresenter orderListPresenter = this.target;
                orderListPresenter.getClass();
                // first must be a Map, and it is handed to the state as is; second must also be a
                // Map, and only its emptiness matters.
                Map map = (Map) cacheEntry.first;
                // For example, a non-empty first map with an empty second map gives hasEntries
                // false.
                boolean hasEntries = !((Map) cacheEntry.second).isEmpty();
                TransactionsCommand command = TransactionsCommand.SHOW_TRANSACTIONS;
                orderListPresenter.emit(command, new TransactionsState(map, hasEntries));
                return;
            default:
                Disposable disposable = (Disposable) obj;
                // Progress is switched on every time this kind runs; the received Disposable
                // itself plays no part.
                this.target.emit(TransactionsCommand.SHOW_PROGRESS, Boolean.TRUE);
                return;
        }
    }
}
