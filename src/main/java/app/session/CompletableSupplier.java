/*
 * Supplies the Completable for a logout: kind 0 logs out by the session's signingKey, and any
 * other kind by its installation id. When the chosen id is null, get returns the empty Completable
 * and sends nothing.
 */
package app.session;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

import app.model.Card;
import app.messages.LogoutRequest;

public final class CompletableSupplier implements Supplier {

    public final int kind;
    public final GrowthSession actor;

    public CompletableSupplier(GrowthSession growthSession, int i) {
        this.kind = i;
        this.actor = growthSession;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    GrowthSession actor = this.actor;
                    Card card = actor.signingKey;
                    Completable result;
                    if (card == null) {
                        result = CompletableEmpty.INSTANCE;
                    } else {
                        LogoutRequest request = new LogoutRequest();
                        request.sessionId = card;
                        // These side effects run inside get, before the request Completable is
                        // returned: pending work is cancelled first, then the session connects,
                        // then the request is handed to sendRequest.
                        actor.cancelPending();
                        actor.connect();
                        result = actor.sendRequest(request);
                    }
                    return result;
                }
            default:
                {
                    GrowthSession actor2 = this.actor;
                    Card card2 = actor2.installationId;
                    Completable result;
                    if (card2 == null) {
                        result = CompletableEmpty.INSTANCE;
                    } else {
                        LogoutRequest request = new LogoutRequest();
                        // Here the request carries permitId instead of sessionId, so only one of
                        // the two is set on each request.
                        request.permitId = card2;
                        actor2.cancelPending();
                        actor2.connect();
                        result = actor2.sendRequest(request);
                    }
                    return result;
                }
        }
    }
}
