package app.model;

import app.protocol.Message2;

/** Message 14: A payment of an order. TypeRegistry registers it; fields are added as callers need them. */
public final class Payment implements Message2 {
    public static final int ID = 14;
    /** How it is paid (model.PaymentType, field 2: its value, as PaymentRequest's method). */
    public model.PaymentType type;
    /** The wallet token of the payment (such as an Apple Pay token, or the code a Pix top-up is paid with; field 6, the app's own), or null. */
    public String token;
    /** Where the payment stands (model.PaymentStatus, field 3: its ordinal). */
    public model.PaymentStatus status;
    /** How much is paid (field 8, a Money; the app's own), or null. */
    public model.Money amount;
    /** The saved card paid with (its id, field 4, as PaymentRequest's paymentAccountId), or null. */
    public Card cardId;
    /** The 3-D Secure page the card's bank asks the passenger to open (field 5, a string), or null. */
    public String threeDsUrl;
    /** How long the code of a top-up paid outside the app stays good, in seconds (field 7, the app's own), or null for no limit. */
    public Long validFor;
    /** Why the payment's attempts failed (model.PaymentFailure), or null when none did; not on the wire yet. */
    public java.util.ArrayList<model.PaymentFailure> errors;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(app.wrapper.MultiRoleWrapper writer, boolean typed, Class expectedClass) throws java.io.IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (type != null) writer.writeEnum(2, type.value);
        if (status != null) writer.writeInt32(3, status.ordinal());
        if (cardId != null) writer.writeGroup(4, typed, Card.class, cardId);
        if (threeDsUrl != null) writer.writeStringField(5, threeDsUrl);
        if (token != null) writer.writeStringField(6, token);
        if (validFor != null) writer.writeInt64(7, validFor);
        if (amount != null) writer.writeGroup(8, typed, model.Money.class, amount);
    }

    @Override
    public boolean readField(app.protocol.MessageReader reader, app.ui.panel.ExpandablePanel registry, int fieldNumber) throws java.io.IOException {
        if (fieldNumber == 2) {
            type = model.PaymentType.fromValue(reader.readInt());
            return true;
        }
        if (fieldNumber == 5) {
            threeDsUrl = reader.readString();
            return true;
        }
        if (fieldNumber == 6) {
            token = reader.readString();
            return true;
        }
        if (fieldNumber == 7) {
            validFor = reader.readLong();
            return true;
        }
        if (fieldNumber == 8) {
            amount = (model.Money) reader.readMessage(registry);
            return true;
        }
        if (fieldNumber == 4) {
            cardId = (Card) reader.readMessage(registry);
            return true;
        }
        if (fieldNumber != 3) {
            return false;
        }
        int ordinal = reader.readInt();
        model.PaymentStatus[] statuses = model.PaymentStatus.values();
        status = ordinal >= 0 && ordinal < statuses.length ? statuses[ordinal] : null;
        return true;
    }
}
