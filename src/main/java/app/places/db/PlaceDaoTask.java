package app.places.db;

import io.reactivex.rxjava3.functions.Action;

/** A job on the saved places of one id, by kind. 0: deletes the place. */
public final class PlaceDaoTask implements Action {
    public final int id;
    public final int kind;
    public final PlacesDao dao;

    public PlaceDaoTask(int id, int kind, PlacesDao dao) {
        this.id = id;
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("kind " + kind);
        }
        dao.delete(id);
    }
}
