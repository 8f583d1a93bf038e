/*
 * Holds a message with id 1674 that carries a required success flag, an optional Card orderId and
 * an optional error code. mergeFrom passes this object to MessageSupport.decode. readField maps
 * field numbers 1 to 3 onto the fields and returns false for any other number. writeTo writes the
 * id through writeEnum and then the fields, and it refuses to go on without success. isComplete
 * checks the same requirement, and describe, appendTo and toString give text forms.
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

public final class ConfirmOrderOperatorResponse
        implements Message2 {
    /**
     * Required: writeTo throws MissingFieldException while this is null, and isComplete reports
     * false.
     */
    public Boolean success;
    public Card orderId;
    /**
     * Decoded from an integer through ConfirmOrderError.fromCode and written back as error.code
     * under field 3.
     */
    public ConfirmOrderError error;

    @Override
    public final void mergeFrom(MessageReader parama, ExpandablePanel rawFrag)
            throws MessageException {
        MessageSupport.decode(this, parama, rawFrag);
    }

    @Override
    public final int getId() {
        return 1674;
    }

    @Override
    public final void describe(TextBuilder readableObject, PrintOptions fields) {
        readableObject.write("ConfirmOrderOperatorResponse{");
        String result;
        // Collapsed options print only the class name and "..}", e.g.
        // "ConfirmOrderOperatorResponse{..}", with no fields.
        if (fields.isCollapsed()) {
            result = "..}";
            readableObject.write(result);
            return;
        }

        UpdateChecker updateChecker = new UpdateChecker(readableObject, fields);
        // The asterisk after success matches the one field that writeTo and isComplete require.
        updateChecker.appendObjectField(success, 1, "success*");
        updateChecker.appendMessageField(2, "orderId", orderId);
        updateChecker.appendObjectField(error, 3, "error");
        result = "}";
        readableObject.write(result);
    }

    @Override
    public final boolean readField(MessageReader parama, ExpandablePanel rawFrag, int fieldNum) throws MessageException {
        switch (fieldNum)
        {
            case 1:
                success = parama.readBoolean();
                break;
            case 2:
                orderId = ((Card) parama.readMessage(rawFrag));
                break;
            case 3:
                error = ConfirmOrderError.fromCode(parama.readInt());
                break;
            // An unknown field number returns false and leaves every field unchanged.
            default:
                return false;
        }
        return true;

    }

    @Override
    public final void writeTo(MultiRoleWrapper parama, boolean flag, Class contextClass) throws IOException {
        // A non-null context class must be exactly this class; any other class throws before
        // anything is written.
        if ((contextClass != null) && (!contextClass.equals(ConfirmOrderOperatorResponse.class))) {
            throw new RuntimeException(Strings.concat(String.valueOf(ConfirmOrderOperatorResponse.class), " does not extends ", String.valueOf(contextClass)));
        }

        parama.writeEnum(1, 1674);

        Class clazz = null;
        if (contextClass != null) {
            if (contextClass.equals(ConfirmOrderOperatorResponse.class))
                clazz = null;
            else {
                clazz = contextClass;
            }

        }

        if (clazz == null) {
            // A missing success throws after the id has already gone out through writeEnum.
            if (success == null) {
                throw new MissingFieldException("ConfirmOrderOperatorResponse", "success");
            }
            parama.writeBool(1, success.booleanValue());
            if (orderId != null) {
                // With flag set, the group is tagged with Card.class; otherwise null is passed as
                // the tag.
                parama.writeGroup(2, flag, flag ? Card.class : null, orderId);
            }
            if (error != null)
                parama.writeInt32(3, error.code);
        }
    }

    @Override
    public final boolean isComplete()
    {
        return success != null;
    }

    @Override
    public final TextBuilder appendTo(TextBuilder measurer) {
        MessageSupport.print(this, measurer);
        return measurer;
    }

    @Override
    public final String toString() {
        // Text comes from EventTracker.render applied to an IndexedMessageWriter that wraps this
        // message with the value 1.
        IndexedMessageWriter writer = new IndexedMessageWriter(this, 1);
        int mode = MessageSupport.mode;
        return EventTracker.render(writer);
    }
}
