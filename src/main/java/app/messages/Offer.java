package app.messages;

import app.protocol.Message2;

/**
 * Message 277, made by MessageFactory2(17); its fields are not known, so it reads and writes only its id.
 * A region's info (Candidate) is an offer too: the driver search reads its details. The order summary reads a service
 * class's offers as tariffs (OfferFlag, their fees): one type under two names.
 */
public class Offer extends OfferFlag implements Message2 {
    /** The kind it is made with; the registry makes kind 0. */
    public final int kind;

    /** Whether the passenger picked this offer. */
    public boolean selected;

    /** The value it carries (read by orderlist.MapperFunction's last kind); set by whoever fills the offer. */
    public Object value;

    /** The product (tariff) this offer is for. Not on the wire yet either. */
    public String productId;
    /** Its product type. Not on the wire yet either. */
    public Object productType;
    /** The offered price. Not on the wire yet either. */
    public model.Money price;
    /** The payment methods (PaymentMethodKind) the offer can be paid with; may be null. */
    public java.util.List paymentMethods;
    /** The offer's service category; lower is more basic. Not on the wire yet either. */
    public int category;
    /** The tariffs (OfferFlag) the offer covers; may be null. Not on the wire yet either. */
    public java.util.List tariffs;
    /** Its details: destination availability, fares and served areas. Not on the wire yet either. */
    public OfferDetails details = new OfferDetails();

    public Offer(int kind) {
        this.kind = kind;
    }

    @Override
    public int getId() {
        return 277;
    }
}
