/*
 * Holds a message with id 604 carrying a required success flag at field 2, a
 * cancellationFeeConfirmRequired flag at field 3 and an optional Money cancellationFee at field 4.
 * mergeFrom hands decoding to MessageSupport.decode, and readField stores those three field
 * numbers. writeTo writes the id followed by whichever fields are set. Only success is required:
 * writeTo throws without it, and isComplete checks it alone.
 */
package app.messages;

import app.printing.PrintOptions;
import app.logging.EventTracker;
import model.Money;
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

public final class UpdateOrderStatusResponse
  implements Message2
{
    /**
     * Required; it is boxed so that an unset value can be told apart from false.
     */
    public Boolean success;
    /**
     * A primitive, so it defaults to false and is never missing. writeTo omits it when false, so
     * on the wire false and absent look the same.
     */
    public boolean cancellationFeeConfirmRequired;
    public Money cancellationFee;

    @Override
    public final void mergeFrom(MessageReader parama, ExpandablePanel rawFrag)
            throws MessageException {
        MessageSupport.decode(this, parama, rawFrag);
    }

    @Override
    public final int getId() {
        return 604;
    }

    @Override
    public final void describe(TextBuilder readableObject, PrintOptions fields) {
        readableObject.write("UpdateOrderStatusResponse{");
        String result;
        if (fields.isCollapsed()) {
            result = "..}";
            readableObject.write(result);
            return;
        }

        UpdateChecker updateChecker = new UpdateChecker(readableObject, fields);
        updateChecker.appendObjectField(success, 2, "success*");
        // It has no asterisk because neither writeTo nor isComplete checks it.
        updateChecker.appendObjectField(cancellationFeeConfirmRequired, 3, "cancellationFeeConfirmRequired");
        updateChecker.appendMessageField(4, "cancellationFee", cancellationFee);
        result = "}";
        readableObject.write(result);
    }

    @Override
    public final boolean readField(MessageReader parama, ExpandablePanel rawFrag, int fieldNum) throws MessageException {
        // There is no case 1, so field 1 is reported as unknown by returning false.
        switch (fieldNum) {
            case 2:
                success = parama.readBoolean();
                break;
            case 3:
                cancellationFeeConfirmRequired = parama.readBoolean();
                break;
            case 4:
                cancellationFee = ((Money) parama.readMessage(rawFrag));
                break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public final void writeTo(MultiRoleWrapper parama, boolean flag, Class contextClass) throws IOException {
        if ((contextClass != null) && (!contextClass.equals(UpdateOrderStatusResponse.class))) {
            throw new RuntimeException(Strings.concat(String.valueOf(UpdateOrderStatusResponse.class), " does not extends ", String.valueOf(contextClass)));
        }

        parama.writeEnum(1, 604);

        Class clazz = null;
        if (contextClass != null) {
            if (contextClass.equals(UpdateOrderStatusResponse.class))
                clazz = null;
            else {
                clazz = contextClass;
            }

        }

        if (clazz == null) {
            // A missing success throws after the id has already gone out through writeEnum.
            if (success == null) {
                throw new MissingFieldException("UpdateOrderStatusResponse", "success");
            }
            parama.writeBool(2, success.booleanValue());
            // Only true is written. For example, success=true with no fee writes just the id and
            // field 2.
            if (cancellationFeeConfirmRequired) {
                parama.writeBool(3, cancellationFeeConfirmRequired);
            }
            // The fee group is tagged with Money.class only when flag is true, and it is skipped
            // entirely while null.
            if (cancellationFee != null)
                parama.writeGroup(4, flag, flag ? Money.class : null, cancellationFee);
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
        // message with the value 15.
        IndexedMessageWriter writer = new IndexedMessageWriter(this, 15);
        int mode = MessageSupport.mode;
        return EventTracker.render(writer);
    }
}
