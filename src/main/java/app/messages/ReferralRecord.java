/*
 * Describes a passenger's referral code as message 1901, nesting two ReferralInfo rewards in
 * fields 8 and 9. mergeFrom passes this object to MessageSupport.decode, and readField maps each
 * field number onto a member. writeTo writes the id as field 1, then the fields, skipping null
 * ones, while the two counts are always written. describe prints the whole record, delegating each
 * reward to its own describe.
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

/**
 * Message 1901: the passenger's referral code, its status, whether its uses are limited (with the
 * most and the used count), the text to share, and the rewards for the invited friend and for the
 * passenger.
 */
public final class ReferralRecord implements Message2 {
    public static final int ID = 1901;

    public String code;
    /**
     * Boxed, so null means the field was not sent.
     */
    public Boolean limited;
    /**
     * Null when unsent or when the wire ordinal has no matching constant.
     */
    public ReferralStatusType status;
    /**
     * Primitives default to 0 and cannot tell "unsent" from zero.
     */
    public int maxUses;
    public int usedCount;
    public String shareText;
    public ReferralInfo reward;
    public ReferralInfo bonus;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void mergeFrom(MessageReader reader, ExpandablePanel registry) throws MessageException {
        MessageSupport.decode(this, reader, registry);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws MessageException {
        switch (fieldNumber) {
            case 2:
                code = reader.readString();
                return true;
            case 3:
                limited = reader.readBoolean();
                return true;
            case 4:
                int ordinal = reader.readInt();
                ReferralStatusType[] values = ReferralStatusType.values();
                // The wire carries the ordinal: 0 gives ACTIVE and 1 gives INACTIVE. Values such
                // as -1 or 2 fall outside the two constants and leave status null instead of
                // throwing.
                status = ordinal >= 0 && ordinal < values.length ? values[ordinal] : null;
                return true;
            case 5:
                maxUses = reader.readInt();
                return true;
            case 6:
                usedCount = reader.readInt();
                return true;
            case 7:
                shareText = reader.readString();
                return true;
            case 8:
                // The nested message is read through the registry and cast; anything other than a
                // ReferralInfo makes the cast throw ClassCastException.
                reward = (ReferralInfo) reader.readMessage(registry);
                return true;
            case 9:
                bonus = (ReferralInfo) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(MultiRoleWrapper out, boolean prefixed, Class subclassMessage) throws IOException {
        out.writeEnum(1, ID);
        if (code != null) {
            out.writeStringField(2, code);
        }
        if (limited != null) {
            out.writeBool(3, limited);
        }
        if (status != null) {
            // This ordinal is the one readField maps back, so reordering ReferralStatusType
            // constants changes what each wire value means.
            out.writeEnum(4, status.ordinal());
        }
        // Unlike the nullable fields, both counts are written even when 0.
        out.writeInt32(5, maxUses);
        out.writeInt32(6, usedCount);
        if (shareText != null) {
            out.writeStringField(7, shareText);
        }
        if (reward != null) {
            // Each reward is written as a group carrying the same prefixed flag this call received
            // and a null class argument.
            out.writeGroup(8, prefixed, null, reward);
        }
        if (bonus != null) {
            out.writeGroup(9, prefixed, null, bonus);
        }
    }

    @Override
    public boolean isComplete() {
        // No field is required, so the record is reported complete whatever is set.
        return true;
    }

    @Override
    public void describe(TextBuilder builder, PrintOptions options) {
        builder.append("ReferralRecord{");
        // Collapsed mode prints "ReferralRecord{..}" and skips the nested rewards entirely.
        if (options.isCollapsed()) {
            builder.append("..}");
            return;
        }
        builder.append("code=" + code + ", limited=" + limited + ", status=" + status + ", maxUses=" + maxUses
                + ", usedCount=" + usedCount + ", shareText=" + shareText + ", reward=");
        if (reward != null) {
            // The reward prints with the same options, so a collapsed setting would apply to it
            // too.
            reward.describe(builder, options);
        } else {
            builder.append("null");
        }
        builder.append(", bonus=");
        if (bonus != null) {
            bonus.describe(builder, options);
        } else {
            builder.append("null");
        }
        builder.append("}");
    }

    @Override
    public TextBuilder appendTo(TextBuilder builder) {
        // Printing goes through MessageSupport, which receives this message and the builder; the
        // same builder is returned for chaining.
        MessageSupport.print(this, builder);
        return builder;
    }
}
