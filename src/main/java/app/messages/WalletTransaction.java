package app.messages;

import app.model.Card;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import transactions.TransactionStatus;

/**
 * Message 3093 (the app's own): one wallet transaction as the server keeps it: its wallet (field 2), id (3), state (4,
 * a TransactionStatus by ordinal), amount in minor units (5), whether it adds or takes money (6, OperationType), what it
 * was for (7, ChargeType) and its label (8).
 */
public final class WalletTransaction implements Message2 {
    public static final int ID = 3093;

    public Card wallet;
    public String id;
    public TransactionStatus status;
    public long amount;
    public OperationType operationType;
    public ChargeType chargeType;
    public String label;

    @Override
    public int getId() {
        return ID;
    }

    /** The transaction as the transactions screen lists it. */
    public transactions.Transaction toTransaction() {
        return new transactions.Transaction(id, status, amount, operationType, chargeType, label);
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (wallet != null) writer.writeGroup(2, typed, Card.class, wallet);
        if (id != null) writer.writeStringField(3, id);
        if (status != null) writer.writeEnum(4, status.ordinal());
        writer.writeInt64(5, amount);
        if (operationType != null) writer.writeEnum(6, operationType.value);
        if (chargeType != null) writer.writeEnum(7, chargeType.value);
        if (label != null) writer.writeStringField(8, label);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2 -> wallet = (Card) reader.readMessage(registry);
            case 3 -> id = reader.readString();
            case 4 -> status = TransactionStatus.values()[reader.readInt()];
            case 5 -> amount = reader.readLong();
            case 6 -> operationType = OperationType.fromValue(reader.readInt());
            case 7 -> chargeType = ChargeType.fromValue(reader.readInt());
            case 8 -> label = reader.readString();
            default -> {
                return false;
            }
        }
        return true;
    }
}
