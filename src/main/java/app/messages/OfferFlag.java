package app.messages;

import app.tariff.FixedCostMode;
import app.tariff.FixedTariff;
import app.tariff.TaximeterMode;
import model.PaymentType;

import java.util.ArrayList;
import java.util.List;

/**
 * A tariff a region offers: its class (airline, cabin), how it is paid and how the taximeter prices
 * a ride. Amounts are in minor units, distances in metres, times in milliseconds.
 */
public class OfferFlag {
    public String code;
    /** The tariff's vehicle type and tariff type; a tariff lacking either is dropped from region info. */
    public Object vehicleType;
    public Object tariffType;
    /** The fees (models.Fee) charged with this tariff; may be null. */
    public List<Object> fees;
    public Airline airline;
    public Cabin cabin;
    /** A title the tariff may be shown under instead of its class; null when it has none. */
    public String alternativeTitle;
    public List<PaymentType> paymentTypes = new ArrayList<>();
    /** Ids of the services (extras) the tariff offers. */
    public List<Object> services = new ArrayList<>();
    /** Whether the tariff may be booked for later. */
    public boolean preorderAvailable;

    public TaximeterMode taximeterMode;
    public float taximeterVersion;
    public long startPrice;
    public long minimumAmount;
    /** 0 or less: no maximum. */
    public long maximumAmount;
    public long freeDistance;
    public long freeTime;
    public double pricePerKilometer;
    public double pricePerHour;
    public FixedTariff fixedTariff;
    public FixedCostMode fixedCostMode;

    @Override
    public String toString() {
        return "OfferFlag{code=" + code + ", airline=" + airline + ", cabin=" + cabin + ", mode=" + taximeterMode
                + ", version=" + taximeterVersion + "}";
    }
}
