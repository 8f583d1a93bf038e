package tripdata;

/** How a trip is to be paid by link: the link the passenger pays by, or null when there is none. */
public final class PaymentInfo {
    public final String link;

    public PaymentInfo(String link) {
        this.link = link;
    }

    public String paymentLink() {
        return link;
    }
}
