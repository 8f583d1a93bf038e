/*
 * Holds a message with id 250 that pairs a required Card orderId at field 1 with a required
 * Payment at field 2. readField fills both from nested messages. writeTo writes the id and then
 * both groups in order, throwing MissingFieldException at the first one that is null. isComplete
 * reports true only when both are set, matching the asterisks that describe puts on both names.
 */
package app.messages;

import app.printing.PrintOptions;
import app.logging.EventTracker;
import app.model.Card;
import app.model.Payment;
import app.protocol.Message2;
import app.protocol.MessageException;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.protocol.MissingFieldException;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.update.UpdateChecker;
import app.util.Strings;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

public final class UpdatePaymentMessage
        implements Message2
        {
    /**
     * Required, and written first, so a null orderId throws before payment is examined.
     */
    public Card orderId;
    public Payment payment;

    @Override
    public final void mergeFrom(MessageReader parama, ExpandablePanel rawFrag)
            throws MessageException {
        MessageSupport.decode(this, parama, rawFrag);
    }

    @Override
    public final int getId() {
        return 250;
    }

    @Override
    public final void describe(TextBuilder readableObject, PrintOptions fields) {
        readableObject.write("UpdatePaymentMessage{");
        String result;
        if (fields.isCollapsed()) {
            result = "..}";
            readableObject.write(result);
            return;
        }

        UpdateChecker updateChecker = new UpdateChecker(readableObject, fields);
        updateChecker.appendMessageField(1, "orderId*", orderId);
        updateChecker.appendMessageField(2, "payment*", payment);
        result = "}";
        readableObject.write(result);
    }

    @Override
    public final boolean readField(MessageReader parama, ExpandablePanel rawFrag, int fieldNum) {
        // Both fields are read as nested messages and cast, so a nested message of another class
        // fails with a ClassCastException.
        switch (fieldNum) {
            case 1:
                orderId = ((Card) parama.readMessage(rawFrag));
                break;
            case 2:
                payment = ((Payment) parama.readMessage(rawFrag));
                break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public final void writeTo(MultiRoleWrapper parama, boolean flag, Class contextClass) throws IOException {
        if ((contextClass != null) && (!contextClass.equals(UpdatePaymentMessage.class))) {
            throw new RuntimeException(Strings.concat(String.valueOf(UpdatePaymentMessage.class), " does not extends ", String.valueOf(contextClass)));
        }

        parama.writeEnum(1, 250);

        Class clazz = null;
        if (contextClass != null) {
            if (contextClass.equals(UpdatePaymentMessage.class))
                clazz = null;
            else {
                clazz = contextClass;
            }

        }

        if (clazz == null) {
            // If orderId is set but payment is null, the id and the orderId group are already
            // written when the exception is thrown.
            if (orderId == null) {
                throw new MissingFieldException("UpdatePaymentMessage", "orderId");
            }
            // With flag set, the group is tagged with Card.class; otherwise null is passed as the
            // tag.
            parama.writeGroup(1, flag, flag ? Card.class : null, orderId);
            if (payment == null) {
                throw new MissingFieldException("UpdatePaymentMessage", "payment");
            }
            parama.writeGroup(2, flag, flag ? Payment.class : null, payment);
        }
    }

    @Override
    public final boolean isComplete()
    {
        // Both checks must pass; for example, an orderId with a null payment gives false.
        return (orderId != null) && (payment != null);
    }

    @Override
    public final TextBuilder appendTo(TextBuilder measurer) {
        MessageSupport.print(this, measurer);
        return measurer;
    }

    @Override
    public final String toString() {
        // Text comes from EventTracker.render applied to an IndexedMessageWriter that wraps this
        // message with the value 16.
        IndexedMessageWriter writer = new IndexedMessageWriter(this, 16);
        int mode = MessageSupport.mode;
        return EventTracker.render(writer);
    }
}
