package app.viewstate;

/** The pickup details form's two texts: the comment on the pickup address and the comment on the order. Either may be null. */
public final class PickupDetails {
    public final String addressComment;
    public final String orderComment;

    public PickupDetails(String addressComment, String orderComment) {
        this.addressComment = addressComment;
        this.orderComment = orderComment;
    }
}
