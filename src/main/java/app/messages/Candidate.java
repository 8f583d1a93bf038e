package app.messages;

/**
 * Message 222, made by MessageFactory4(7); its fields are not known, so it reads and writes only its id.
 * The region info of a point: the route state reads it, and the driver search reads it as the offer
 * (its details: the region's fares) it is.
 */
public final class Candidate extends Offer {
    public Candidate() {
        super(0);
    }

    /** The region's tariff groups. Not read from or written to the wire yet: its field number is not known. */
    public java.util.List<app.tariff.TariffGroup> groups;
    /** The region is served only through third-party partners. Not on the wire yet either. */
    public boolean thirdPartyOnly;
    /** How the region's order form treats its fields. Not on the wire yet either. */
    public app.region.RegionSettings settings = new app.region.RegionSettings();

    @Override
    public int getId() {
        return 222;
    }
}
