/*
 * Carries a referral reward as message 1900 with two optional fields: a 64-bit amount in field 2
 * and a 32-bit percent in field 3. mergeFrom hands decoding to MessageSupport.decode with this
 * object, and readField maps field numbers 2 and 3 onto the two fields. writeTo writes the id and
 * then only the fields that are set.
 */
package app.messages;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageException;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;

/** Message 1900: a referral reward, either an amount (minor units) or a percent; both optional. */
public final class ReferralInfo implements Message2 {
    public static final int ID = 1900;

    /** The reward amount in minor currency units, or null when the reward is a percent. */
    public Long amount;
    /** The reward percent, or null. */
    public Integer percent;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void mergeFrom(MessageReader reader, ExpandablePanel registry) throws MessageException {
        // Decoding is shared with other messages through MessageSupport; only the field mapping
        // lives in readField.
        MessageSupport.decode(this, reader, registry);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws MessageException {
        switch (fieldNumber) {
            case 2:
                amount = reader.readLong();
                return true;
            case 3:
                percent = reader.readInt();
                return true;
            default:
                // false leaves any field number other than 2 or 3 to the caller as not handled
                // here.
                return false;
        }
    }

    @Override
    public void writeTo(MultiRoleWrapper out, boolean prefixed, Class subclassMessage) throws IOException {
        // Field 1 always carries the id 1900. Null fields are skipped, so an unset percent is
        // absent on the wire rather than written as 0.
        out.writeEnum(1, ID);
        if (amount != null) {
            out.writeInt64(2, amount);
        }
        if (percent != null) {
            out.writeInt32(3, percent);
        }
    }

    @Override
    public boolean isComplete() {
        // No field is checked, since both are optional.
        return true;
    }

    @Override
    public void describe(TextBuilder builder, PrintOptions options) {
        builder.append("ReferralInfo{");
        // Collapsed mode prints just "ReferralInfo{..}", which also shortens it when nested inside
        // ReferralRecord.
        if (options.isCollapsed()) {
            builder.append("..}");
            return;
        }
        // A fixed reward of 500 minor units prints as amount=500, percent=null.
        builder.append("amount=" + amount + ", percent=" + percent);
        builder.append("}");
    }

    @Override
    public TextBuilder appendTo(TextBuilder builder) {
        MessageSupport.print(this, builder);
        return builder;
    }
}
