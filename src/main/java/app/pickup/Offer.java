package app.pickup;

import app.model.GeoPoint;

import java.util.List;

/** An offer as the pickup lookup reads it: its id, its options and the area it picks up in. */
public final class Offer {
    public String id;
    /** The offer's options, or null. */
    public List<OfferOption> options;
    /** The centre of the area the offer picks up in; null when it picks up anywhere. */
    public GeoPoint areaCenter;
    /** The radius of that area, in metres. */
    public float areaRadius;
}
