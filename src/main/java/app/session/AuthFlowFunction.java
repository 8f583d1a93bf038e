/*
 * Bridges GrowthSession into RxJava through two callbacks. accept clears the session's signedIn
 * flag. apply turns a ConnectionEvent into a Maybe that first runs an analytics-ids update on the
 * session's authClient and then emits the event's result. Every failure of that update is turned
 * into completion, so a subscriber receives connectionEvent.result whether the update succeeded,
 * failed or found nothing to do.
 */
package app.session;

import app.auth.AuthStep;
import app.background.SearchCallable;
import app.recycler.RecyclerViewAdapterHelper;
import app.interpreter.InterpreterOptions;
import app.passenger.events.ClientFactory;
import app.rx.RxMapper;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

import app.model.Card;
import app.protocol.ConnectionEvent;

public final class AuthFlowFunction implements BiConsumer, Function {

    /**
     * Session read and written by both callbacks; it is set once in the constructor and never
     * replaced.
     */
    public final GrowthSession actor;

    public AuthFlowFunction(GrowthSession growthSession) {
        this.actor = growthSession;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Both arguments are ignored, so any call marks the session as not signed in, whatever
        // values it carries.
        this.actor.signedIn = false;
    }

    @Override
    public Object apply(Object obj) {
        ConnectionEvent connectionEvent = (ConnectionEvent) obj;
        GrowthSession growthSession = this.actor;
        RecyclerViewAdapterHelper authClient = growthSession.authClient;
        Card accountId = connectionEvent.accountId;
        // The analytics ids update: the lookup by accountId feeds steps 0 to 3 in order on the
        // same authClient. Steps 0 and 1 map values, while steps 2 and 3 return sources that are
        // flattened. If the callable returns null, the chain completes empty and no step runs.
        SearchCallable callable = new SearchCallable(3, authClient, accountId);
        MaybeFromCallable fromCallable = new MaybeFromCallable<>(callable);
        RxMapper mapper = new RxMapper(8);
        MaybeMap mapped = new MaybeMap<>(fromCallable, mapper);
        AuthStep step = new AuthStep(authClient, 0);
        MaybeMap mapped1 = new MaybeMap<>(mapped, step);
        AuthStep step1 = new AuthStep(authClient, 1);
        MaybeMap mapped2 = new MaybeMap<>(mapped1, step1);
        AuthStep step2 = new AuthStep(authClient, 2);
        MaybeFlatten flattened = new MaybeFlatten<>(mapped2, step2);
        AuthStep step3 = new AuthStep(authClient, 3);
        MaybeFlatten flattened1 = new MaybeFlatten<>(flattened, step3);
        // The helper's layoutManager must hold an InterpreterOptions, or a ClassCastException is
        // thrown while the chain is built, before anything is subscribed.
        InterpreterOptions options = (InterpreterOptions) authClient.layoutManager;
        ClientFactory clientFactory = new ClientFactory(options, 1);
        // Errors accepted by RxMapper(1) complete at once and are not logged. Any other error is
        // logged as an analytics-ids warning by AuthResponseConsumer kind 3 and then completed by
        // the alwaysTrue predicate. Since no error can pass that point, andThen always goes on to
        // emit connectionEvent.result.
        return new MaybeFlatMapCompletable<>(flattened1, clientFactory).onErrorComplete(new RxMapper(1)).doOnError(new AuthResponseConsumer(growthSession, 3)).onErrorComplete(Functions.alwaysTrue()).andThen(Maybe.just(connectionEvent.result));
    }
}
