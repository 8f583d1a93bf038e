package app.messages;

import app.places.GeoBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * The details of an offer (message 277): whether its tariffs take a destination, the fares (Fare)
 * it offers and the areas (GeoBounds) where they are served; no areas means served everywhere.
 */
public final class OfferDetails {
    public Availability availability = Availability.OPTIONAL;
    public List<Fare> fares = new ArrayList<>();
    public List<GeoBounds> areas = new ArrayList<>();
}
