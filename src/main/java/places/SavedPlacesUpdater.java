package places;

import logging.Logger;

/** Updates the passenger's saved places; its errors go to its logger. */
public final class SavedPlacesUpdater {
    public final Logger logger = Logger.forClass(SavedPlacesUpdater.class);
}
