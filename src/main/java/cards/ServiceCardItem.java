package cards;

/** One service card of the service list: its service, title, fare, arrival estimate and state. */
public final class ServiceCardItem {
    public boolean selected;
    public CardDisplay display;
    /** An explicit title; null to use the service code's label. */
    public String title;
    public String serviceCode;
    public boolean showRegion;
    public CardFare fare;
    public String description;
    public CardEta eta;
}
