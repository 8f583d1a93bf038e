package app.events;

import app.places.db.PlacesDao;
import app.places.model.SavedPlace;

import io.reactivex.rxjava3.functions.Action;

/** A write to the saved places, by kind. 7: saves the place (a new one, or over the one with its id). */
public final class DaoTask implements Action {
    public final int kind;
    public final PlacesDao dao;
    public final SavedPlace place;

    public DaoTask(int kind, PlacesDao dao, SavedPlace place) {
        this.kind = kind;
        this.dao = dao;
        this.place = place;
    }

    @Override
    public void run() {
        if (kind != 7) {
            throw new IllegalStateException("kind " + kind);
        }
        dao.insert(place);
    }
}
