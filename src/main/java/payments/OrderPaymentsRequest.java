package payments;

import app.model.Card;
import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;

/**
 * Message 3060 (payment messages take 3060-3069): asks the server about an order's payments (the
 * order's id, field 2): with state false (field 3) the reply's payments are the list of its payments,
 * with state true the reply tells what the order can be paid with now. The reply is an OrderPaymentsResponse.
 */
public final class OrderPaymentsRequest implements Message2 {
    public static final int ID = 3060;

    public Card orderId;
    public boolean state;

    public OrderPaymentsRequest(Card orderId, boolean state) {
        this.orderId = orderId;
        this.state = state;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (orderId != null) writer.writeGroup(2, typed, Card.class, orderId);
        if (state) writer.writeBool(3, true);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                orderId = (Card) reader.readMessage(registry);
                return true;
            case 3:
                state = reader.readBoolean();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("OrderPaymentsRequest{");
        out.append(options.isCollapsed() ? ".." : "orderId=" + orderId + ", state=" + state);
        out.append("}");
    }
}
