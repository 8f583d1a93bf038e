package app.company;

import app.messages.Airline;
import app.messages.Cabin;

/** The tariff class an order is limited to: an airline (category) and a cabin (option). */
public final class CompanyInfo {
    public final Airline airline;
    public final Cabin cabin;
    /** The status of the order this class was chosen for; null when not known. */
    public app.messages.OrderStatus status;

    public CompanyInfo(Airline airline, Cabin cabin) {
        this.airline = airline;
        this.cabin = cabin;
    }
}
