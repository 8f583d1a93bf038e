package app.messages;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;

import model.Money;
import model.PaymentType;

/**
 * Message 229, made by MessageFactory4(5): a booked trip's record. Only the fields the app reads are known:
 * status (2), fare (3), price (4), distance in metres (5), duration in seconds (6), estimated cost (7),
 * pre-order flag (8), service type (9), promo code (10), payment method (11, a PaymentType value) and
 * tip (12), the order's id (13, a Card), its status history (14, repeated OrderEvent: each status with
 * the server time it was reached, oldest first), the driver assigned (15, a Driver) and the payment types the order
 * may be paid with (16, repeated PaymentType values; the app's own field), the tariff class the server booked it in
 * (17 and 18, the vehicle and tariff type, as an Itinerary's airline and cabin; the app's own fields), the points it
 * picked up at and went to (19 and 20), the pickup's address as the order was made (21) and, booked ahead, the pickup time
 * (22: the pickup's clock reading, in ms; the app's own fields), its payments (23, repeated app.model.Payment), its receipt's
 * link (24), what its paid payments paid (25), whether the passenger may tip on it (26) and the destination's address as the order
 * was made (27; the app's own fields), all optional.
 */
public final class Booking implements Message2 {
    public OrderStatus status;
    public Money fare;
    public Money price;
    public Double distance;
    public Long duration;
    public Money estimatedCost;
    public boolean preOrder;
    public String serviceType;
    public String promo;
    public PaymentType paymentMethod;
    public Money tip;
    /** The order's id (field 13). */
    public app.model.Card card;
    /** The order's statuses with the server time each was reached, oldest first (field 14); null when absent. */
    public java.util.List<OrderEvent> statusHistory;
    /** The driver assigned to the order (field 15); null while none is. */
    public Driver driver;
    /** The payment types the order may be paid with (field 16); null when absent. */
    public java.util.List<Object> paymentTypes;
    /** The order's tariff class (fields 17, 18), as the order's draft names it; null when absent. */
    public String airline;
    public String cabin;
    /** Where the order picks up and where it goes (fields 19, 20); null when absent. */
    public app.model.CancelDetails pickup;
    public app.model.CancelDetails destination;
    /** The pickup's address as the order's draft named it (field 21, its origin); null when absent. */
    public String pickupAddress;
    /** The pickup time a pre-order is booked for, as the pickup's clock reads it (ms; field 22); 0 when absent. */
    public long scheduledTime;
    /** The order's payments, oldest first (field 23); null when absent. */
    public java.util.List<app.model.Payment> payments;
    /** Where the order's receipt is read (field 24); null when the server offers none. */
    public String receiptLink;
    /** What the order's paid payments paid together (field 25); null while none is paid. */
    public Money paidAmount;
    /** Whether the passenger may tip the driver on the order (field 26). */
    public boolean tipsAllowed;
    /** The destination's address as the order's draft named it (field 27, its destination); null when absent. */
    public String destinationAddress;

    @Override
    public int getId() {
        return 229;
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // An unknown code gives null.
                status = OrderStatus.fromCode(reader.readInt());
                return true;
            case 3:
                fare = (Money) reader.readMessage(registry);
                return true;
            case 4:
                price = (Money) reader.readMessage(registry);
                return true;
            case 5:
                distance = reader.readDouble();
                return true;
            case 6:
                duration = reader.readLong();
                return true;
            case 7:
                estimatedCost = (Money) reader.readMessage(registry);
                return true;
            case 8:
                preOrder = reader.readBoolean();
                return true;
            case 9:
                serviceType = reader.readString();
                return true;
            case 10:
                promo = reader.readString();
                return true;
            case 11:
                // An unknown value gives null.
                paymentMethod = PaymentType.fromValue(reader.readInt());
                return true;
            case 12:
                tip = (Money) reader.readMessage(registry);
                return true;
            case 13:
                card = (app.model.Card) reader.readMessage(registry);
                return true;
            case 14:
                if (statusHistory == null) statusHistory = new java.util.ArrayList<>();
                statusHistory.add((OrderEvent) reader.readMessage(registry));
                return true;
            case 15:
                driver = (Driver) reader.readMessage(registry);
                return true;
            case 16:
                if (paymentTypes == null) paymentTypes = new java.util.ArrayList<>();
                // An unknown value is kept as its Integer.
                int typeValue = reader.readInt();
                PaymentType knownType = PaymentType.fromValue(typeValue);
                paymentTypes.add(knownType != null ? knownType : (Object) typeValue);
                return true;
            case 17:
                airline = reader.readString();
                return true;
            case 18:
                cabin = reader.readString();
                return true;
            case 19:
                pickup = (app.model.CancelDetails) reader.readMessage(registry);
                return true;
            case 20:
                destination = (app.model.CancelDetails) reader.readMessage(registry);
                return true;
            case 21:
                pickupAddress = reader.readString();
                return true;
            case 22:
                scheduledTime = reader.readLong();
                return true;
            case 23:
                if (payments == null) payments = new java.util.ArrayList<>();
                payments.add((app.model.Payment) reader.readMessage(registry));
                return true;
            case 24:
                receiptLink = reader.readString();
                return true;
            case 25:
                paidAmount = (Money) reader.readMessage(registry);
                return true;
            case 26:
                tipsAllowed = reader.readBoolean();
                return true;
            case 27:
                destinationAddress = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (status != null) {
            writer.writeEnum(2, status.code);
        }
        if (fare != null) {
            writer.writeGroup(3, typed, typed ? Money.class : null, fare);
        }
        if (price != null) {
            writer.writeGroup(4, typed, typed ? Money.class : null, price);
        }
        if (distance != null) {
            writer.writeDouble(5, distance);
        }
        if (duration != null) {
            writer.writeInt64(6, duration);
        }
        if (estimatedCost != null) {
            writer.writeGroup(7, typed, typed ? Money.class : null, estimatedCost);
        }
        if (preOrder) {
            writer.writeBool(8, true);
        }
        if (serviceType != null) {
            writer.writeStringField(9, serviceType);
        }
        if (promo != null) {
            writer.writeStringField(10, promo);
        }
        if (paymentMethod != null) {
            writer.writeEnum(11, paymentMethod.value);
        }
        if (tip != null) {
            writer.writeGroup(12, typed, typed ? Money.class : null, tip);
        }
        if (card != null) {
            writer.writeGroup(13, typed, typed ? app.model.Card.class : null, card);
        }
        if (statusHistory != null) for (OrderEvent event : statusHistory) writer.writeGroup(14, typed, typed ? OrderEvent.class : null, event);
        if (driver != null) {
            writer.writeGroup(15, typed, typed ? Driver.class : null, driver);
        }
        if (paymentTypes != null) for (Object type : paymentTypes) {
            writer.writeEnum(16, type instanceof PaymentType ? ((PaymentType) type).value : (Integer) type);
        }
        if (airline != null) writer.writeStringField(17, airline);
        if (cabin != null) writer.writeStringField(18, cabin);
        if (pickup != null) writer.writeGroup(19, typed, typed ? app.model.CancelDetails.class : null, pickup);
        if (destination != null) writer.writeGroup(20, typed, typed ? app.model.CancelDetails.class : null, destination);
        if (pickupAddress != null) writer.writeStringField(21, pickupAddress);
        if (scheduledTime != 0L) writer.writeInt64(22, scheduledTime);
        if (payments != null) for (app.model.Payment payment : payments) writer.writeGroup(23, typed, typed ? app.model.Payment.class : null, payment);
        if (receiptLink != null) writer.writeStringField(24, receiptLink);
        if (paidAmount != null) writer.writeGroup(25, typed, typed ? Money.class : null, paidAmount);
        if (tipsAllowed) writer.writeBool(26, true);
        if (destinationAddress != null) writer.writeStringField(27, destinationAddress);
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        if (options.isCollapsed()) {
            out.append("Booking{..}");
            return;
        }
        out.append("Booking{status=").append(String.valueOf(status));
        out.append(", fare=");
        describeMoney(fare, out, options);
        out.append(", price=");
        describeMoney(price, out, options);
        out.append(", distance=").append(String.valueOf(distance));
        out.append(", duration=").append(String.valueOf(duration));
        out.append(", estimatedCost=");
        describeMoney(estimatedCost, out, options);
        out.append(", preOrder=").append(String.valueOf(preOrder));
        out.append(", serviceType=").append(String.valueOf(serviceType));
        out.append(", promo=").append(String.valueOf(promo));
        out.append(", paymentMethod=").append(String.valueOf(paymentMethod));
        out.append(", tip=");
        describeMoney(tip, out, options);
        out.append(", card=");
        if (card == null) {
            out.append("null");
        } else {
            card.describe(out, options);
        }
        out.append("}");
    }

    private static void describeMoney(Money money, TextBuilder out, PrintOptions options) {
        if (money == null) {
            out.append("null");
        } else {
            money.describe(out, options);
        }
    }
}
