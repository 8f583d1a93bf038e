package app.messages;

import app.model.Card;
import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;

/**
 * Message 225, made by MessageFactory4(15): a transfer's record. Only the fields the app reads are
 * known: the card it is paid with (2) and how available the card choice is (3, an
 * AvailabilityLevel value), both optional.
 */
public final class TransferRecord implements Message2 {
    public Card card;
    /** The record's comment, state and entries: read by FunctionDispatcher kinds 16 to 18; not on the wire yet. */
    public String comment;
    public Object state;
    public java.util.List<Object> entries;
    public AvailabilityLevel level;
    /** Order screen switches this record carries as the app's order settings; not on the wire yet. */
    public Boolean costVisible;
    public boolean confirmLocked;
    public Boolean tollsNotIncluded;
    public boolean transactionFeeEnabled;
    public boolean pickupTimeUpdates;
    /** Whether orders are taken only ahead of time, so the preorder picker offers no ride now; not on the wire yet. */
    public boolean preorderOnly;
    /** Whether tariff details may be shown; not on the wire yet. */
    public boolean detailsEnabled;
    /** The app's name and its store link, as the about screen shows them; not on the wire yet. */
    public String appName;
    public String appLink;

    @Override
    public int getId() {
        return 225;
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                card = (Card) reader.readMessage(registry);
                return true;
            case 3:
                // An unknown value gives null.
                level = AvailabilityLevel.fromValue(reader.readInt());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (card != null) {
            writer.writeGroup(2, typed, typed ? Card.class : null, card);
        }
        if (level != null) {
            writer.writeEnum(3, level.value);
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        if (options.isCollapsed()) {
            out.append("TransferRecord{..}");
            return;
        }
        out.append("TransferRecord{card=");
        if (card == null) {
            out.append("null");
        } else {
            card.describe(out, options);
        }
        out.append(", level=").append(String.valueOf(level)).append("}");
    }
}
