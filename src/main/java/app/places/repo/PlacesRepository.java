package app.places.repo;

import app.events.DaoTask;
import app.messages.AddFavoriteAddressRequest;
import app.places.db.PlacesDao;
import app.places.model.SavedPlace;
import app.rx.MainSchedulers;
import app.session.GrowthSession;

import io.reactivex.rxjava3.core.Completable;

/**
 * The saved places: their store, and the last id given to a place (a new place takes the next one); a place is saved
 * in the store and at the server (over the session).
 */
public final class PlacesRepository {
    public final PlacesDao dao;
    public final GrowthSession session;
    public int lastId;

    public PlacesRepository(PlacesDao dao, GrowthSession session) {
        this.dao = dao;
        this.session = session;
        synchronized (dao.places) {
            for (Integer id : dao.places.keySet()) {
                lastId = Math.max(lastId, id);
            }
        }
    }

    /** Saves the place in the store and at the server under its id; completes (on the main thread) once the server answered. */
    public Completable save(SavedPlace place) {
        AddFavoriteAddressRequest request = new AddFavoriteAddressRequest();
        request.placeId = place.id;
        request.name = place.instructions;
        request.address = place.place.address == null ? null : place.place.address.title;
        return Completable.fromAction(new DaoTask(7, dao, place)).andThen(session.send(request).ignoreElement()).observeOn(MainSchedulers.mainThread);
    }
}
