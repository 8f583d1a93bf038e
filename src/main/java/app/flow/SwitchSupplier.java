package app.flow;

import android.location.Geocoder;

import app.connection.ApiService;
import app.connection3.ConnectionReference;
import app.connection3.DynamicJob;
import app.api.ErrorCodes;
import app.model.AuthRequest;
import app.model.GeoPoint;
import app.protocol.EnvelopeBatch;
import app.protocol.Message2;
import app.rx.RxMapper;
import app.session.AuthCompletionAction;
import app.session.AuthResponseConsumer;
import app.session.GrowthSession;
import app.transport.BaseConnection;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * A deferred source chosen by kind, built from two operands when subscribed. Kind 1: a SavedPlaceStore's place card
 * that a NavigationInfo to order to a saved place names (none for other links). Kind 2: a message the
 * server pushed to a GrowthSession is delivered on its signed-in session's channel (dropped before
 * sign-in, when there is none). Kind 3: a GrowthSession checks a sign-in key (the code the passenger
 * was sent). Kind 10: the platform Geocoder (of GeocoderPlaces) asked for the
 * addresses at a GeoPoint (at most one). Kind 13: the loop that just connected becomes the client's
 * active loop. Kind 14: a job's envelope is sent. Kind 15: a wallet top-up's
 * options (a location.LocationUpdate) asked of the server. Kind 16: the passenger picks a top-up's type. Kind 19: an AddressLookup asked for the address at
 * a GeoPoint. Kind 20: a place's address from the places service it was listed from.
 */
public final class SwitchSupplier implements Supplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1: {
                // A link to order to a saved place gives the place's card by the link's id (DeepLinkMapper 0); other links give none.
                app.navigation.SavedPlaceStore store = (app.navigation.SavedPlaceStore) first;
                java.util.Map params = ((app.navigation.NavigationInfo) second).params;
                if (!"ORDER_TO_SAVED_PLACE_TYPE".equals(params.get("NAVIGATION_INFO_TYPE"))) {
                    return Maybe.empty();
                }
                return Maybe.just(Integer.valueOf((String) params.get("ORDER_TO_SAVED_PLACE_ID_KEY"))).flatMap(new app.navigation.DeepLinkMapper(store, 0));
            }
            case 2: {
                BaseConnection channel = ((GrowthSession) first).sessionRef.get();
                Message2 message = (Message2) second;
                return channel == null ? Completable.complete() : Completable.fromAction(() -> channel.deliver(message));
            }
            case 3: {
                // Asked at once when the session is open, else once it opens (subscribeSession);
                // an OK answer gives the installation the session signs in with.
                GrowthSession session = (GrowthSession) first;
                session.signInRequest = new AuthRequest();
                session.signInRequest.code = (String) second;
                Maybe request;
                if (session.signedIn) {
                    request = session.send(session.signInRequest).map(new RxMapper(3));
                } else if (session.isActive()) {
                    request = session.pendingSignIn = MaybeSubject.create();
                } else {
                    return Maybe.error(new ErrorCodes(2));
                }
                return request.doOnSuccess(new AuthResponseConsumer(session, 5)).doFinally(new AuthCompletionAction(session, 6));
            }
            case 4: {
                app.util.LoadResult loaded = (app.util.LoadResult) second;
                String text = (String) ((java.util.Optional) loaded.second).orElse("");
                List rows = new java.util.ArrayList();
                items.PaymentItemHolder selected = null;
                int section = 0;
                for (java.util.Map.Entry<Character, List> letter : ((java.util.Map<Character, List>) loaded.first).entrySet()) {
                    List kept = new java.util.ArrayList();
                    for (Object row : letter.getValue()) {
                        app.config.ResultItem item = (app.config.ResultItem) row;
                        if (((String) item.name.get()).toLowerCase(java.util.Locale.getDefault()).contains(text)
                                || ((String) item.subtitle.get()).contains(text)) {
                            if ((Boolean) item.selected.get()) {
                                selected = new items.PaymentItemHolder(section, kept.size());
                            }
                            kept.add(item);
                        }
                    }
                    if (!kept.isEmpty()) {
                        rows.add(new app.config.LetterHeader(letter.getKey()));
                        rows.addAll(kept);
                        section++;
                    }
                }
                return io.reactivex.rxjava3.core.Single.just(new app.util.LoadResult(rows, selected));
            }
            case 10: {
                Geocoder geocoder = (Geocoder) first;
                GeoPoint point = (GeoPoint) second;
                try {
                    // Blocking call; the caller subscribes on the io scheduler. A null list is
                    // passed on as empty, so the mapper reports the failure.
                    List addresses = geocoder.getFromLocation(point.latitude, point.longitude, 1);
                    return Maybe.just(addresses != null ? addresses : Collections.emptyList());
                } catch (IOException e) {
                    return Maybe.error(e);
                }
            }
            case 13: {
                ApiService client = (ApiService) first;
                ConnectionReference loop = (ConnectionReference) second;
                return Completable.fromAction(() -> client.activeLoop.set(loop));
            }
            case 14: {
                DynamicJob job = (DynamicJob) first;
                ApiService client = (ApiService) second;
                return client.sendEnvelope((EnvelopeBatch) job.payload);
            }
            case 15: {
                // The wallet top-up's options (WalletService.loadOrReturn for a top-up, second): the types offered and the
                // passenger's accounts by method, from the server; the currencies its card accounts pay in are then the
                // card payments' (the payment data the wallet's listener passes on, which the currency step reads).
                app.dispatch5.WalletService service = (app.dispatch5.WalletService) first;
                remote.WalletService api = ((data.WalletDataSource) ((app.dispatch5.PaymentOptions) service.paymentOptions).dataSource).api.client.service;
                return api.loadTopUpOptions().observeOn(app.rx.MainSchedulers.mainThread).doOnSuccess(update -> ((referrer.InstallReferrerListener) service.walletRepository).onUpdate(
                        new java.util.HashSet(((location.LocationUpdate) update).methods.currencies.getOrDefault(app.registry.PaymentDetails.BY_CARD, java.util.Map.of()).keySet()))).toMaybe();
            }
            case 16:
                // More than one type offered (or none): the passenger picks one through the function (first) over them (second).
                return ((java.util.function.Function) first).apply(second);
            case 19: {
                // The remote lookup, for points whose address is not stored yet.
                return ((app.recycler.AddressLookup) first).lookup((GeoPoint) second);
            }
            case 20: {
                // A place listed from a places service (an app.model.Address2): its details from that service, kept by its id.
                app.recycler.TripRepository repository = (app.recycler.TripRepository) first;
                app.model.Address2 address = (app.model.Address2) second;
                return repository.placesProvider.loadDetails(address).map(found -> {
                    ((app.registry.StopStore) repository.stopStore).places.put(address.sourceId, ((app.model.Address2) found).place);
                    return ((app.model.Address2) found).place;
                });
            }
            default:
                throw new IllegalStateException("SwitchSupplier kind " + kind);
        }
    }
}
