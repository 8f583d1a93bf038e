package places;

import app.cards.CardFields;
import app.flow.DispatchAction;
import app.places.db.PlacesDao;
import app.places.model.SavedPlace;
import app.recycler.ItemSource;
import app.search.DispatchingConsumer;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

/** Updates the passenger's saved places; its errors go to its logger. */
public final class SavedPlacesUpdater {
    public final Logger logger = Logger.forClass(SavedPlacesUpdater.class);

    /**
     * As the saved places change, keeps them as place cards by id in source (what links to a saved place
     * look up) and publishes them through sync (DispatchAction kind 4: the launcher's shortcuts).
     */
    public Disposable follow(PlacesDao dao, ItemSource source, placesync.SavedPlacesSync sync) {
        return dao.changes.concatMapCompletable(saved -> {
            List<CardFields> places = new ArrayList<>();
            for (SavedPlace place : saved) {
                CardFields card = new CardFields(place.instructions, new CardFields.Details(place.place.address));
                card.id = place.id;
                places.add(card);
            }
            source.store.entries.clear();
            places.forEach(card -> source.store.entries.put(card.id, card));
            return Completable.fromAction(new DispatchAction(4, sync, places));
        }).subscribe(Functions.EMPTY_ACTION, new DispatchingConsumer(this, 12));
    }
}
