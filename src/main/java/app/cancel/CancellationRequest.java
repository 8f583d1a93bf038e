package app.cancel;

import app.messages.CancelOrderRequest;
import app.messages.CancellationReason;
import app.messages.OrderStatus;
import app.model.Card;
import app.model.CancelDetails;
import app.printing.PrintOptions;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * A request to cancel an order, as the cancel screen builds it: the status the order is to end in
 * and the reason picked, the text typed for a custom reason, and whether the passenger asked to be
 * notified. The order's id and where the passenger is are filled in when it is sent.
 * Message 3021 (the id after TripsResponse's), the protocol's CancelOrderRequest: orderId (field 2),
 * status (3) and reason (4) as their codes, customText (5), notified (6), location (7). The app reads
 * no answer type of its own: any answer means the order was cancelled, none that the server refused.
 */
public final class CancellationRequest implements CancelOrderRequest {
    public static final int ID = 3021;

    public OrderStatus status;
    public CancellationReason reason;
    public String customText;
    public boolean notified;
    public Card orderId;
    public CancelDetails location;

    public CancellationRequest(OrderStatus status, CancellationReason reason) {
        this.status = status;
        this.reason = reason;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        CancelOrderRequest.super.writeTo(writer, typed, expectedClass);
        if (orderId != null) writer.writeGroup(2, typed, typed ? Card.class : null, orderId);
        if (status != null) writer.writeEnum(3, status.code);
        if (reason != null) writer.writeEnum(4, reason.code);
        if (customText != null) writer.writeStringField(5, customText);
        writer.writeBool(6, notified);
        if (location != null) writer.writeGroup(7, typed, typed ? CancelDetails.class : null, location);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2 -> orderId = (Card) reader.readMessage(registry);
            case 3 -> status = OrderStatus.fromCode(reader.readInt());
            case 4 -> reason = CancellationReason.fromCode(reader.readInt());
            case 5 -> customText = reader.readString();
            case 6 -> notified = reader.readBoolean();
            case 7 -> location = (CancelDetails) reader.readMessage(registry);
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("CancellationRequest{");
        out.append(options.isCollapsed() ? ".." : "orderId=" + orderId + ", status=" + status + ", reason=" + reason
                + ", customText=" + customText + ", notified=" + notified + ", location=" + location);
        out.append("}");
    }
}
