package receipts;

/**
 * An order's receipt: whether it can be asked for (then the receipt screen requests it), or else
 * whether it is reached by a link, and the link.
 */
public final class ReceiptInfo {
    public boolean requestable;
    public boolean hasLink;
    public Object link;
}
