/*
 * Implements one RxJava Action whose run method switches on the kind fixed at construction. Each
 * branch casts target and payload to the types it expects, so a kind paired with the wrong objects
 * fails with a ClassCastException at run time. Each branch makes one update and ends. Kind 0 is
 * the finally step built by CachedRepository.fetch and clears its cache. The other branches update
 * route maps, profile values, saved places, settings maps, trip and message stores, a release
 * counter, a subject, or a tracked disposable.
 */
package app.flow;

import app.util.LocationUtils;

import app.dispatch.CacheHelpers;

import profile.CityRoutes;
import profile.ProfileHolder;

import app.signup.ScreenController;

import holders.HandlerHolder;

import app.passenger.events.EventRepository;
import app.passenger.events.ProfileStore;

import stores.CompositeStore;
import stores.MessageStore;

import app.cards.CardFields;

import app.places.IntKey;

import app.messages.CardUpdate;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.subjects.CompletableSubject;


import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.registry.RegistryEntry;

import app.model.Card;
import app.model.CancelDetails;
import app.model.Option;

/** Runs one of several store updates, selected by {@code kind}, on the given target and payload. */
public final class DispatchAction implements Action {
    public final Object payload;
    public final Object target;
    /**
     * Kinds 0 to 28 each have their own case; any other value falls to the default, which expects
     * a CompletableTracker and an AtomicReference.
     */
    public final int kind;

    public DispatchAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CachedRepository repo = (CachedRepository) target;
                lookup.CacheEntry entry = repo.cache;
                // Clears only if the cache still holds these details, so the end of an old request
                // cannot wipe a newer one. Example: fetch(A) then fetch(B) puts B in the cache;
                // when A's request ends, A does not match B and B stays.
                if (entry != null && LocationUtils.isSameDetails((CancelDetails) entry.key, (CancelDetails) payload)) {
                    repo.cache = null;
                }
                return;

            case 1:
                LinkedHashMap entries = ((CityRoutes) target).routes;
                // Clearing first drops routes missing from the new list. Insertion order follows
                // the list, and a repeated key keeps its first position but the last option's
                // entry.
                entries.clear();
                for (Option option : (List<Option>) payload) {
                    entries.put(option.key, new records.RouteEntry(option));
                }
                return;

            case 2:
                CityRoutes routes = (CityRoutes) target;
                LinkedHashMap entries2 = routes.routes;
                records.RouteEntry routeEntry = (records.RouteEntry) payload;
                records.RouteEntry existing = (records.RouteEntry) entries2.get(routeEntry.option.key);
                // A known key is updated in place and keeps its map position, marked active and
                // not dirty. Only an unknown key stores the payload object itself. refresh runs on
                // both paths.
                if (existing != null) {
                    existing.value = routeEntry.value;
                    existing.active = true;
                    existing.dirty = false;
                } else {
                    entries2.put(routeEntry.option.key, routeEntry);
                }
                routes.refresh();
                return;

            case 3:
                ProfileHolder holder = (ProfileHolder) target;
                // Throws a NullPointerException early if no holder was given.
                holder.getClass();
                device.DeviceInfo deviceInfo = (device.DeviceInfo) payload;
                // Only the installation id is turned into a string; the other device identifiers
                // are stored as they are.
                String installationIdStr = deviceInfo.installationId.toString();
                ProfileStore store = holder.store;
                store.put("INSTALLATION_ID_TAG", installationIdStr);
                store.put("APPSFLYER_DEVICE_ID_TAG", deviceInfo.appsflyerId);
                store.put("ADVERTISING_ID_TAG", deviceInfo.advertisingId);
                store.put("OS_VERSION_TAG", deviceInfo.osVersion);
                store.put("FIREBASE_APP_INSTANCE_ID_TAG", deviceInfo.firebaseInstanceId);
                return;

            case 4:
                placesync.SavedPlacesSync sync = (placesync.SavedPlacesSync) target;
                IntKey intKey = ((resources.ConfigSource) sync.configSource).get("IC_LAUNCHER");
                HandlerHolder handler = (HandlerHolder) sync.holder;
                ((launcher.PlaceStore) handler.store).getAll().stream()
                        .filter(new app.config.PrefixPredicate())
                        .forEach(new app.passenger.events.EventDispatcher(handler, 0));

                List placesRaw = (List) payload;
                List sorted = app.util.CollectionUtils.sorted(placesRaw);
                int count = 0;
                // At most five saved places are published
                for (CardFields place : (List<CardFields>) sorted) {
                    if (count == 5) {
                        break;
                    }
                    // Hidden places and places whose formatted address has no text are skipped and
                    // do not use a slot. count grows only after a save and is also the position
                    // passed to savePlace. Example: with hidden, visible, blank-address, visible,
                    // the two visible places get positions 0 and 1.
                    if (!place.hidden) {
                        String address = ((app.booking.AddressFormatter) sync.formatter).formatAddress(place);
                        if (app.util.CollectionUtils.hasText(address)) {
                            HashMap map = new HashMap();
                            map.put("NAVIGATION_INFO_TYPE", "ORDER_TO_SAVED_PLACE_TYPE");
                            int id = place.id;
                            map.put("ORDER_TO_SAVED_PLACE_ID_KEY", String.valueOf(id));
                            app.navigation.NavigationInfo navInfo = new app.navigation.NavigationInfo(map);
                            // The navigation extras and the place id both carry the place's
                            // numeric id as a string.
                            String placeId = CacheHelpers.appendText("PREFIX_SAVED_PLACE_", String.valueOf(id));
                            ((launcher.PlaceStore) handler.store).savePlace(placeId, address, address, intKey, count, navInfo);
                            count++;
                        }
                    }
                }
                return;

            case 5:
                forms.PhoneForm form = (forms.PhoneForm) target;
                String countryCode = form.country.getCode();
                String phone = (String) payload;
                // The phone is trimmed before it is formatted with the form's current country
                // code.
                String formatted = app.util.CollectionUtils.formatPhone(countryCode, phone.trim());
                form.callback.accept("phone", formatted);
                return;

            case 6:
                counters.ReleaseCounter counter = (counters.ReleaseCounter) target;
                counter.getClass();
                AtomicInteger count2 = (AtomicInteger) payload;
                // Only the decrement that reaches exactly zero removes the key. Later decrements
                // go below zero and remove nothing again.
                if (count2.decrementAndGet() == 0) {
                    counter.owner.entries.remove(counter.key);
                }
                return;

            case 7:
                sessions.Session session = (sessions.Session) target;
                jobs.Job job = (jobs.Job) payload;
                // The done flag is written under the session lock, and close runs after the lock
                // is released.
                synchronized (session.lock) {
                    job.done = true;
                }
                session.close();
                return;

            case 8:
                // The subject completes only while the flag is false.
                if (!((AtomicBoolean) target).get()) {
                    ((CompletableSubject) payload).onComplete();
                }
                return;

            case 9:
                app.presentation3.ControllerCache cache = (app.presentation3.ControllerCache) target;
                cache.controllers.remove((ScreenController) payload);
                return;

            case 10:
                ((EventRepository) target).navigation = (app.navigation.NavigationInfo) payload;
                return;

            case 11:
                stores.SettingsStore store2 = (stores.SettingsStore) target;
                // Every entry is passed to an EntryConsumer in mode 0, together with this store
                // and the card.
                store2.entries.forEach(new stores.EntryConsumer(0, store2, (Card) payload));
                return;

            case 12:
                HashMap entriesMap = ((stores.SettingsStore) target).entries;
                keyed.KeyedEntry phoneSettings = (phonesettings.PhoneSettings) payload;
                // The payload is keyed by its AppSettings key, so a later payload with the same
                // key replaces the earlier one. Kinds 17, 18, 20, 22 and 28 follow the same
                // pattern on other stores.
                entriesMap.put(((payment.AppSettings) phoneSettings.settings).key, phoneSettings);
                return;

            case 13:
                HashMap pending = ((stores.TripStore) target).pending;
                trips.TripEntry tripEntry = (trips.TripEntry) payload;
                // Pending trips are keyed by id; a repeated id replaces the earlier entry.
                pending.put(tripEntry.id, tripEntry);
                return;

            case 14:
                stores.TripStore tripsStore = (stores.TripStore) target;
                HashMap items = tripsStore.items;
                RegistryEntry registryEntry = (RegistryEntry) payload;
                items.put(registryEntry.id, registryEntry);
                // Moves the entry from pending to items under the same id. The whole items view is
                // then emitted, so subscribers get the full collection, not just the change.
                tripsStore.pending.remove(registryEntry.id);
                Collection collection = tripsStore.items.values();
                tripsStore.publisher.onNext(collection);
                return;

            case 15:
                stores.TripStore tripsStore2 = (stores.TripStore) target;
                HashMap items2 = tripsStore2.items;
                Card card = (Card) payload;
                // The card object itself is used as the key to remove from both maps, and the
                // remaining items are emitted.
                items2.remove(card);
                tripsStore2.pending.remove(card);
                Collection col = tripsStore2.items.values();
                tripsStore2.publisher.onNext(col);
                return;

            case 16:
                ((stores.PaymentStore) target).entries.entrySet().removeIf(new stores.RemovePredicate((Card) payload, 0));
                return;

            case 17:
                HashMap entriesMap2 = ((stores.PaymentStore) target).entries;
                keyed.KeyedEntry cardSettings = (cardsettings.CardSettings) payload;
                entriesMap2.put(((payment.AppSettings) cardSettings.settings).key, cardSettings);
                return;

            case 18:
                HashMap entriesMap3 = ((stores.WalletStore) target).entries;
                keyed.KeyedEntry addrSettings = (addresssettings.AddressSettings) payload;
                entriesMap3.put(((payment.AppSettings) addrSettings.settings).key, addrSettings);
                return;

            case 19:
                ((stores.WalletStore) target).entries.entrySet().removeIf(new stores.RemovePredicate((Card) payload, 1));
                return;

            case 20:
                HashMap entriesMap4 = ((stores.AddressStore) target).entries;
                keyed.KeyedEntry linkSettings = (app.model2.LinkSettings) payload;
                entriesMap4.put(((payment.AppSettings) linkSettings.settings).key, linkSettings);
                return;

            case 21:
                ((stores.AddressStore) target).entries.entrySet().removeIf(new stores.RemovePredicate((Card) payload, 2));
                return;

            case 22:
                HashMap entriesMap5 = ((stores.LinkStore) target).entries;
                keyed.KeyedEntry valueHolder = (keyed.KeyedEntry) payload;
                entriesMap5.put(((payment.AppSettings) valueHolder.settings).key, valueHolder);
                return;

            case 23:
                ((stores.LinkStore) target).entries.entrySet().removeIf(new stores.RemovePredicate((Card) payload, 3));
                return;

            case 24:
                CompositeStore compositeStore = (CompositeStore) target;
                HashMap entriesMap6 = compositeStore.entries;
                keyed.KeyedEntry routeSettings = (routesettings.RouteSettings) payload;
                // Builds a two-level map: the outer key is the settings key, and its inner map is
                // created through MapperFunction on first use. The inner map is keyed by name, so
                // entries sharing a key but not a name coexist.
                Map inner = (Map) entriesMap6.computeIfAbsent(((payment.AppSettings) routeSettings.settings).key, new orderlist.MapperFunction(23));
                inner.put(((payment.AppSettings) routeSettings.settings).name, routeSettings);
                return;

            case 25:
                ((CompositeStore) target).entries.entrySet().removeIf(new stores.RemovePredicate((Card) payload, 4));
                return;

            case 26:
                MessageStore messageStore = (MessageStore) target;
                messageStore.getClass();
                CardUpdate update = (CardUpdate) payload;
                Card msgCard = update.card;
                String msgTitle = update.title;
                List msgOptions = update.options;
                HashMap storeEntries = messageStore.entries;
                trips.TripRecord record = (trips.TripRecord) storeEntries.get(msgCard);
                // An unknown card gets a new TripRecord with the options as given. A known card
                // keeps its title but gets the new subtitle and options, and null options become
                // an empty list only on this update path.
                if (record == null) {
                    storeEntries.put(msgCard, new trips.TripRecord(msgCard, update.subtitle, msgTitle, msgOptions));
                } else {
                    record.subtitle = update.subtitle;
                    record.options = msgOptions == null ? Collections.emptyList() : msgOptions;
                }
                // All current records are emitted after either path.
                messageStore.publisher.onNext(storeEntries.values());
                return;

            case 27:
                stores.CardStore cardStore = (stores.CardStore) target;
                cardStore.entries.forEach(new stores.EntryConsumer(1, cardStore, (Card) payload));
                return;

            case 28:
                HashMap entriesMap7 = ((stores.CardStore) target).entries;
                keyed.KeyedEntry tripSettings = (tripsettings.TripSettings) payload;
                entriesMap7.put(((payment.AppSettings) tripSettings.settings).key, tripSettings);
                return;

            default:
                app.tracking.CompletableTracker ct = (app.tracking.CompletableTracker) target;
                ct.getClass();
                EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
                // Swaps in the EmptyDisposable marker. Only a real earlier disposable is deleted
                // from the tracker's composite, without disposing it, so repeated runs delete at
                // most once.
                Disposable prev = (Disposable) ((AtomicReference) payload).getAndSet(emptyDisposable);
                if (prev != null && prev != emptyDisposable) {
                    ct.disposables.delete(prev);
                }
        }
    }
}
