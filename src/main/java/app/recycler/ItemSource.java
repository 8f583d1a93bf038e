package app.recycler;

import java.util.HashMap;

/** The passenger's saved places, kept by place id. */
public final class ItemSource {
    public final PlaceTable store = new PlaceTable();

    /** Saved places (app.cards.CardFields) by their id. */
    public static final class PlaceTable {
        public final HashMap entries = new HashMap();
    }
}
