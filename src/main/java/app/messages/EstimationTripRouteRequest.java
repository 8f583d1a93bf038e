/*
 * Holds a message with id 295 that names an order by a required Card orderId and may add an
 * offerId and a proposalId of the same type. mergeFrom passes decoding to MessageSupport.decode,
 * and readField stores fields 2 to 4. writeTo writes the id through writeEnum, then orderId, then
 * each optional id that is set. Each is written as a group whose class tag is Card.class only when
 * flag is true. isComplete mirrors the one requirement that writeTo checks.
 */
package app.messages;

import app.printing.PrintOptions;
import app.logging.EventTracker;
import app.model.Card;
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

public final class EstimationTripRouteRequest
        implements Message2 {
    /**
     * Required: without it writeTo throws MissingFieldException and isComplete is false.
     */
    public Card orderId;
    public Card offerId;
    public Card proposalId;

    @Override
    public final void mergeFrom(MessageReader parama, ExpandablePanel rawFrag)
            throws MessageException {
        MessageSupport.decode(this, parama, rawFrag);
    }

    @Override
    public final int getId() {
        return 295;
    }

    @Override
    public final void describe(TextBuilder readableObject, PrintOptions fields) {
        readableObject.write("EstimationTripRouteRequest{");
        String result;
        if (fields.isCollapsed()) {
            result = "..}";
            readableObject.write(result);
            return;
        }

        UpdateChecker updateChecker = new UpdateChecker(readableObject, fields);
        // The numbers match those used by readField and writeTo: orderId 2, offerId 3, proposalId
        // 4.
        updateChecker.appendMessageField(2, "orderId*", orderId);
        updateChecker.appendMessageField(3, "offerId", offerId);
        updateChecker.appendMessageField(4, "proposalId", proposalId);
        result = "}";
        readableObject.write(result);
    }

    @Override
    public final boolean readField(MessageReader parama, ExpandablePanel rawFrag, int fieldNum) {
        // There is no case 1, so field 1 returns false like any unknown number.
        switch (fieldNum) {
            case 2:
                orderId = ((Card) parama.readMessage(rawFrag));
                break;
            case 3:
                offerId = ((Card) parama.readMessage(rawFrag));
                break;
            case 4:
                proposalId = ((Card) parama.readMessage(rawFrag));
                break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public final void writeTo(MultiRoleWrapper parama, boolean flag, Class contextClass) throws IOException {
        // A non-null context class other than this class throws before the id is written.
        if ((contextClass != null) && (!contextClass.equals(EstimationTripRouteRequest.class))) {
            throw new RuntimeException(Strings.concat(String.valueOf(EstimationTripRouteRequest.class), " does not extends ", String.valueOf(contextClass)));
        }

        parama.writeEnum(1, 295);

        Class clazz = null;
        if (contextClass != null) {
            if (contextClass.equals(EstimationTripRouteRequest.class))
                clazz = null;
            else {
                clazz = contextClass;
            }

        }

        if (clazz != null)
            return;
        // The check comes after writeEnum, so a missing orderId throws with the id already written
        // to parama.
        if (orderId == null) {
            throw new MissingFieldException("EstimationTripRouteRequest", "orderId");
        }
        // groupClass is recomputed before each field and is Card.class when flag is true, null
        // otherwise.
        Class groupClass = null;
        if (flag) {
            groupClass = Card.class;
        }
        parama.writeGroup(2, flag, groupClass, orderId);
        // A null offerId or proposalId is skipped, so only the fields that are set follow orderId.
        if (offerId != null) {
            groupClass = null;
            if (flag) {
                groupClass = Card.class;
            }
            parama.writeGroup(3, flag, groupClass, offerId);
        }
        if (proposalId != null) {
            groupClass = null;
            if (flag) {
                groupClass = Card.class;
            }
            parama.writeGroup(4, flag, groupClass, proposalId);
        }
    }

    @Override
    public final boolean isComplete()
    {
        // Only orderId is needed; offerId and proposalId may both be null.
        return this.orderId != null;
    }

    @Override
    public final TextBuilder appendTo(TextBuilder measurer) {
        MessageSupport.print(this, measurer);
        return measurer;
    }

    @Override
    public final String toString() {
        // Text comes from EventTracker.render applied to an IndexedMessageWriter that wraps this
        // message with the value 9.
        IndexedMessageWriter writer = new IndexedMessageWriter(this, 9);
        int mode = MessageSupport.mode;
        return EventTracker.render(writer);
    }
}
