package handlers;

import app.radar.RadarItemsStore;

/** Keeps the picked rows of a list: actions holds them by id. */
public final class ItemHandler {
    public final RadarItemsStore actions;

    public ItemHandler(RadarItemsStore actions) {
        this.actions = actions;
    }
}
