package app.tariff;

import app.messages.OfferFlag;
import app.model.Card;
import app.places.GeoBounds;

import java.util.ArrayList;
import java.util.List;

/** Tariffs offered together in some areas, with the cards that may pay for them. */
public final class TariffGroup {
    /** Where the group's tariffs are offered. */
    public List<GeoBounds> areas = new ArrayList<>();
    public ArrayList<OfferFlag> tariffs = new ArrayList<>();
    /** Credit cards accepted for this group's tariffs, or null. */
    public List<Card> cards;
}
