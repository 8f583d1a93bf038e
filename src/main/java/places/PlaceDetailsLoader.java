package places;

import logging.Logger;

/** Loads the details of nearby places through the platform's places client. */
public class PlaceDetailsLoader {
    public final Logger logger = Logger.forClass(PlaceDetailsLoader.class);
}
