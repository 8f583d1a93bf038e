package timezone;

import app.model.GeoPoint;

import logging.Logger;

/** Finds the time zone at a point by geocoding; resolving is set while a lookup runs. */
public final class TimeZoneResolver {
    public final Logger logger = Logger.forClass(TimeZoneResolver.class);
    public GeoPoint point;
    public boolean resolving;
}
