package commands;

import java.util.ArrayList;

import app.messages.Itinerary;
import app.messages.OrderStatus;
import app.model.AddressBuilder;
import app.model.CancelDetails;
import entities.RideInfo;
import model.Money;
import orderdata.Destination;
import orderdata.Tariff;
import receipts.ReceiptInfo;

/**
 * Everything the order detail screen shows about an order (SHOW_ORDER_INFO): where it was picked
 * up and where it went, its state and times, tariff and fare breakdown (each fare part null when
 * the order has no fare, items then empty), the company, its paid payments and its receipt.
 */
public final class OrderInfo {
    public final CancelDetails pickupLocation;
    public final AddressBuilder route;
    public final boolean completed;
    public final boolean cancelled;
    public final OrderStatus status;
    public final long departureTime;
    public final Tariff tariff;
    public final Itinerary itinerary;
    public final Money total;
    public final Long count;
    public final Long limit;
    public final RideInfo rideInfo;
    public final Money vat;
    public final Money discount;
    public final ArrayList items;
    public final double distance;
    public final Money distanceCost;
    public final Money price;
    public final String companyName;
    public final String companyContact;
    public final long purchaseTime;
    /** When the order reached REVIEW_SUMMARY, or null. */
    public final Long reviewTime;
    /** The PAID payments, as PaidPaymentInfo. */
    public final ArrayList paidPayments;
    public final Money deposit;
    public final Destination destination;
    public final Money debt;
    public final ReceiptInfo receipt;

    public OrderInfo(CancelDetails pickupLocation, AddressBuilder route, boolean completed, boolean cancelled, OrderStatus status,
            long departureTime, Tariff tariff, Itinerary itinerary, Money total, Long count, Long limit, RideInfo rideInfo,
            Money vat, Money discount, ArrayList items, double distance, Money distanceCost, Money price, String companyName,
            String companyContact, long purchaseTime, Long reviewTime, ArrayList paidPayments, Money deposit,
            Destination destination, Money debt, ReceiptInfo receipt) {
        this.pickupLocation = pickupLocation;
        this.route = route;
        this.completed = completed;
        this.cancelled = cancelled;
        this.status = status;
        this.departureTime = departureTime;
        this.tariff = tariff;
        this.itinerary = itinerary;
        this.total = total;
        this.count = count;
        this.limit = limit;
        this.rideInfo = rideInfo;
        this.vat = vat;
        this.discount = discount;
        this.items = items;
        this.distance = distance;
        this.distanceCost = distanceCost;
        this.price = price;
        this.companyName = companyName;
        this.companyContact = companyContact;
        this.purchaseTime = purchaseTime;
        this.reviewTime = reviewTime;
        this.paidPayments = paidPayments;
        this.deposit = deposit;
        this.destination = destination;
        this.debt = debt;
        this.receipt = receipt;
    }
}
