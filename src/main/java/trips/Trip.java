package trips;

import app.messages.Booking;
import app.messages.OrderStatus;

import model.Money;
import model.PaymentType;

/** A passenger's trip as the app tracks it, read off its booking record (the order's last pushed record). */
public class Trip {
    public Booking booking;

    public Trip(Booking booking) {
        take(booking);
    }

    /**
     * Takes the order's record (pushed or listed) as its last: its points, its pickup time, its tariff (named by the record's service
     * type), its driver's name and company's SOS number, its payments and what they paid, its receipt's link, its amount (its price as the
     * app writes money) and, while it has none, its status history.
     */
    public void take(Booking booking) {
        this.booking = booking;
        // the points the record gives: where the order picks up and where it goes
        if (booking.pickup != null) {
            pickupAddress = new app.model.AddressBuilder(app.model.AddressType.ADDRESS_POINT);
            pickupAddress.location = booking.pickup;
        }
        if (booking.destination != null) {
            destination = new orderdata.Destination();
            destination.location = booking.destination;
        }
        scheduledAt = booking.scheduledTime;
        if (booking.serviceType != null) {
            tariff = new orderdata.Tariff();
            tariff.name = booking.serviceType;
        }
        company = booking.driver == null || booking.driver.sosPhone == null ? null : new Company(booking.driver.name, booking.driver.sosPhone);
        if (booking.payments != null) {
            payments.clear();
            payments.addAll(booking.payments);
        }
        receipt.hasLink = booking.receiptLink != null;
        receipt.link = booking.receiptLink;
        paidAmount = booking.paidAmount;
        amountText = booking.price == null ? null : app.format.ValueFormatter.format(booking.price);
        // the order's statuses so far; status pushes add to them later
        if (booking.statusHistory != null && statusHistory.isEmpty()) {
            for (app.messages.OrderEvent event : booking.statusHistory) {
                statusHistory.add(new StatusEntry(event.status, event.timestamp));
            }
        }
    }

    /** The order status; null when the booking carries none. */
    public OrderStatus status() {
        return booking.status;
    }

    public Money fare() {
        return booking.fare;
    }

    public Money price() {
        return booking.price;
    }

    /** Whether the trip ended cancelled: cancellation statuses have negative codes. */
    public boolean isCancelled() {
        OrderStatus status = status();
        return status != null && status.code < 0;
    }

    public TripDetails details() {
        return new TripDetails(booking, this);
    }

    /** Whether the trip was booked ahead (a pre-order) rather than for now. */
    public boolean isPreOrder() {
        return booking.preOrder;
    }

    /** The service (vehicle class) name, or null. */
    public String serviceType() {
        return booking.serviceType;
    }

    /** The promo code applied, or null. */
    public String promo() {
        return booking.promo;
    }

    /** How the trip is paid; null when the booking names no method. */
    public Payment payment() {
        return booking.paymentMethod == null ? null : new Payment(booking.paymentMethod);
    }

    /** What the trip costs: its final price. */
    public Money cost() {
        return price();
    }

    /** The tip given, or null. */
    public Money tip() {
        return booking.tip;
    }

    /** The order status, as getStatus callers read it; null when the booking carries none. */
    public OrderStatus getStatus() {
        return status();
    }

    public Money getPrice() {
        return price();
    }

    public Money getFare() {
        return fare();
    }

    /** Whether the booking names the order and its status, as a listed trip needs. */
    public boolean isValid() {
        return booking.card != null && booking.status != null;
    }

    /** The order's id, or null when the booking carries none. */
    public app.model.Card getCard() {
        return booking.card;
    }

    /** The order's key (its id), as the finished-orders record stores it; the same as getCard(). */
    public app.model.Card getKey() {
        return booking.card;
    }

    /** How the trip is paid, as a PaymentType (its value is the wire code); null when the booking names none. */
    public PaymentType getPayment() {
        return booking.paymentMethod;
    }

    /** The order's number as notices show it (its id), or null when the booking carries none. */
    public Object getNumber() {
        return booking.card;
    }

    public TripDetails getDetails() {
        return details();
    }

    /** The saved cards the trip may be paid with, as the server last listed them; empty until then. */
    public final java.util.ArrayList<Object> cardList = new java.util.ArrayList<>();

    public java.util.ArrayList<Object> getCardList() {
        return cardList;
    }

    /** The driver assigned, or null; set as the server reports it. */
    public drivers.DriverBase driver;
    /** The company serving the trip, or null. */
    public Company company;
    /** The trip's statuses with the server time each was reached, oldest first. */
    public final java.util.List<StatusEntry> statusHistory = new java.util.ArrayList<>();
    /** Converts the server's times to the device's. */
    public final ServerClock clock = new ServerClock();
    /** The coupon applied to the trip, or null. */
    public String couponId;
    /** The points of the trip's route (domain.GeoLocation), or null while unknown. */
    public java.util.List<Object> routePoints;
    /** How the trip may be paid (model.PaymentType), or null while unknown. */
    public java.util.List<Object> paymentMethods;
    /** Where the passenger is picked up, or null when it was cleared to be chosen again. */
    public domain.Stop pickupStop;
    /** The order draft the trip was made from, its settings and its chat; see TripDetails. */
    public app.messages.Itinerary itinerary;

    /** The trip is the order made from draft: it goes by the draft's stops, picking up at the first. */
    public void takeDraft(app.messages.Itinerary draft) {
        itinerary = draft;
        routePoints = new java.util.ArrayList<>();
        for (int i = 0; i < draft.stopCount(); i++) {
            routePoints.add(draft.stopAt(i).location);
        }
        pickupStop = draft.stopCount() == 0 ? null : draft.stopAt(0);
    }

    /** Until the server reports the trip's settings: no arrival limit and no tips (the trip screen reads them once the driver sets off). */
    public TripDetails.Settings settings = new TripDetails.Settings(null, false);
    public boolean chatEnabled;
    public TripDetails.PreviousOrder previousOrder;

    /** The trip's details, as the screen header shows them. */
    public Object info() {
        return details();
    }

    public Company company() {
        return company;
    }

    /** The first (or, with last, the latest) time the trip reached status; null when it never did. */
    public StatusEntry statusEntry(OrderStatus status, boolean last) {
        StatusEntry found = null;
        for (StatusEntry entry : statusHistory) {
            if (entry.status == status) {
                found = entry;
                if (!last) {
                    break;
                }
            }
        }
        return found;
    }

    public domain.Stop pickupStop() {
        return pickupStop;
    }

    public java.util.List<Object> routePoints() {
        return routePoints;
    }

    public String couponId() {
        return couponId;
    }

    public java.util.List<Object> paymentMethods() {
        return paymentMethods;
    }

    /** When the driver set off, in the device's time; null before that. */
    public Long startedAt() {
        StatusEntry entry = statusEntry(OrderStatus.STARTED, false);
        return entry == null ? null : clock.toLocal(entry.timestamp);
    }

    /** The tip set (the record's minor units as an amount of the currency), or null. */
    public Double tipAmount() {
        return booking.tip == null ? null : booking.tip.amount / 100.0;
    }

    /** Forgets the pickup point, so that it is chosen again. */
    public void clearPickup() {
        pickupStop = null;
        // the order's route keeps its stops after the pickup, which is chosen again
        if (itinerary != null && itinerary.waypoints != null && !itinerary.waypoints.isEmpty()) {
            itinerary.waypoints.set(0, new app.model.AddressBuilder(app.model.AddressType.ADDRESS_POINT));
        }
    }

    /** The order's id, which names the trip; null when the booking carries none. */
    public app.model.Card getTripId() {
        return booking.card;
    }

    /** The receipt's payment line: the amount (see take), its details and a note as the server words them; each null until reported. */
    public String amountText;
    public String detailsText;
    public String noteText;

    public String getAmountText() {
        return amountText;
    }

    public String getDetailsText() {
        return detailsText;
    }

    public String getNoteText() {
        return noteText;
    }

    /** The order's record as the server reports it, each part null until reported; see getRecord. */
    public orderdata.Destination destination;
    public orderdata.Tariff tariff;
    public orderdata.FareDetails fareDetails;
    public entities.RideInfo rideInfo;
    public orderdata.InstanceFare instanceFare;
    /** Where the passenger is picked up, as an address; null while unknown. */
    public app.model.AddressBuilder pickupAddress;
    /** The trip's payments as the server lists them (app.model.Payment), oldest first. */
    public final java.util.ArrayList<app.model.Payment> payments = new java.util.ArrayList<>();
    /** The payment being made now (processing, or rejected as the last attempt), or null. */
    public app.model.Payment activePayment;
    /** The vendor's fee for the trip, or null. */
    public Money vendorFee;
    /** The trip's receipt: not requestable and without a link until the server offers one. */
    public receipts.ReceiptInfo receipt = new receipts.ReceiptInfo();
    /** Whether the passenger acknowledged the trip's outcome (see acknowledge). */
    public boolean acknowledged;

    /** The trip's order record: its id and draft (from the booking and the trip), and the parts the server reported. */
    public OrderRecord getRecord() {
        return new OrderRecord(booking.card, itinerary, destination, tariff, fareDetails, rideInfo, instanceFare);
    }

    /** The title the trip's screens are headed by: where it starts (see TripDetails.title); null when unknown. */
    public String getTitle() {
        return details().title;
    }

    public app.model.AddressBuilder getAddress() {
        return pickupAddress;
    }

    /** Whether the trip is over: its status is known and past the running, review and payment stages (cancelled ones included). */
    public boolean isCompleted() {
        OrderStatus status = status();
        return status != null && !orders.OrderStatuses.NOT_COMPLETED.contains(status);
    }

    /** When the ride started, in the device's time (ms); 0 when it never did. */
    public long getDepartureTime() {
        Long started = startedAt();
        return started == null ? 0L : started;
    }

    /** When the order was made (its first status), in the device's time (ms); 0 while it has none. */
    public long getPurchaseTime() {
        return statusHistory.isEmpty() ? 0L : clock.toLocal(statusHistory.get(0).timestamp);
    }

    /** The distance ridden in kilometres (the booking gives metres); 0 when unknown. */
    public double getDistance() {
        return booking.distance == null ? 0.0 : booking.distance / 1000.0;
    }

    public java.util.ArrayList<app.model.Payment> getPayments() {
        return payments;
    }

    public app.model.Payment getActivePayment() {
        return activePayment;
    }

    /** What has been paid for the trip so far, or null while nothing has been. */
    public Money paidAmount;
    /** The price the trip finally costs once it is over, or null before that. */
    public Money finalPrice;
    /** Extra data of the order from the server (a dto.OrderData, with its Apple Pay settings), or null. */
    public Object data;

    public Money getPaidAmount() {
        return paidAmount;
    }

    public Money getFinalPrice() {
        return finalPrice;
    }

    /** What is still due, as the total page shows it: the final price (else the price) less what is paid; null with no price. */
    public Money due() {
        Money payable = finalPrice == null ? price() : finalPrice;
        return payable == null ? null : helpers.MoneyUtils.subtract(payable, paidAmount);
    }

    /** The final cost of the trip (its price), or null while not set. */
    public Money getFinalCost() {
        return booking.price;
    }

    /** The cost estimated when the trip was ordered, or null. */
    public Money getEstimatedCost() {
        return booking.estimatedCost;
    }

    public Money getVendorFee() {
        return vendorFee;
    }

    public receipts.ReceiptInfo getReceipt() {
        return receipt;
    }

    /** How the trip is paid as the server last reported it, or null. */
    public app.pay.PaymentInfo paymentInfo;

    /** Whether the passenger may still change the order: it is running (searched for, driven to or ridden). */
    public boolean isEditable() {
        OrderStatus status = status();
        return status != null && orders.OrderStatuses.ACTIVE.contains(status);
    }

    /** Notes that the passenger acknowledged the trip's outcome. */
    public void acknowledge() {
        acknowledged = true;
    }

    /** The pickup time a pre-order is booked for, as the pickup's clock reads it (ms, the record's); 0 while unknown. */
    public long scheduledAt;
    /** How the trip may be paid by link, or null when the server offers no link. */
    public tripdata.PaymentInfo payment;

    /** The order as the trips list shows it: its id and where it goes (the destination's location, null while unknown). */
    public OrderPoint order() {
        app.model.CancelDetails to = destination == null ? null : destination.location;
        return new OrderPoint(booking.card, to == null ? null : to.lat, to == null ? null : to.lng);
    }

    public Money finalPrice() {
        return finalPrice;
    }

    /** The cost estimated when the trip was ordered, or null. */
    public Money estimatedPrice() {
        return booking.estimatedCost;
    }

    /** Whether the trip is booked for a later time (a pre-order). */
    public boolean isScheduled() {
        return isPreOrder();
    }

    public long scheduledTime() {
        return scheduledAt;
    }

    /** When the order was made, in the device's time (ms); 0 while it has no status. */
    public long createdTime() {
        return getPurchaseTime();
    }

    /** Where the passenger is picked up, as an address at that point (its text as booked, from the record); null while unknown. */
    public model.PlaceAddress pickup() {
        app.model.CancelDetails at = pickupAddress == null ? null : pickupAddress.location;
        if (pickupStop == null && at == null) {
            return null;
        }
        model.PlaceAddress place = new model.PlaceAddress(pickupStop == null ? new model.Coordinates(at.lat, at.lng)
                : new model.Coordinates(pickupStop.location.latitude, pickupStop.location.longitude));
        place.formattedAddress = booking.pickupAddress;
        return place;
    }

    /** When the trip reached its payment stage, in the device's time (ms); 0 when it has not. */
    public Long paidAt() {
        StatusEntry entry = statusEntry(OrderStatus.PAYMENT, true);
        return entry == null ? 0L : clock.toLocal(entry.timestamp);
    }

    /** A trip's order as listed: its id (app.model.Card) and the point it goes to (null while unknown). */
    public static final class OrderPoint {
        public final app.model.Card card;
        public final Double latitude;
        public final Double longitude;

        public OrderPoint(app.model.Card card, Double latitude, Double longitude) {
            this.card = card;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** The company serving a trip: the name it serves the trip under (its driver's) and its SOS phone, each null when unknown. */
    public static final class Company {
        public final String name;
        public final String sosPhone;

        public Company(String name, String sosPhone) {
            this.name = name;
            this.sosPhone = sosPhone;
        }
    }

    /** A status the trip reached, at a server time in milliseconds. */
    public static final class StatusEntry {
        public final OrderStatus status;
        public final long timestamp;

        public StatusEntry(OrderStatus status, long timestamp) {
            this.status = status;
            this.timestamp = timestamp;
        }
    }

    /** The server's clock as seen from the device: offset is server time minus device time. */
    public static final class ServerClock {
        public volatile long offset;

        public Long toLocal(long serverTime) {
            return serverTime - offset;
        }
    }

    /** A trip's payment. */
    public static final class Payment {
        public final PaymentType method;

        public Payment(PaymentType method) {
            this.method = method;
        }
    }
}
