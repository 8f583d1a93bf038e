package app.places.repo;

import app.places.db.PlacesDao;

/** The saved places: their store, and the last id given to a place (a new place takes the next one). */
public final class PlacesRepository {
    public final PlacesDao dao;
    public int lastId;

    public PlacesRepository(PlacesDao dao) {
        this.dao = dao;
        synchronized (dao.places) {
            for (Integer id : dao.places.keySet()) {
                lastId = Math.max(lastId, id);
            }
        }
    }
}
