package model;

import app.protocol.Message2;

/** Message 10: An amount of money in a currency. TypeRegistry registers it; fields are added as callers need them. */
public final class Money implements Message2 {
    public static final int ID = 10;

    /** The amount in minor units (cents): field 2 on the wire. */
    public long amount;
    /** The ISO 4217 currency code: field 3 on the wire. */
    public String currency;
    /** The wallet (its id) this amount is on, or null. Not on the wire yet either. */
    public app.model.Card wallet;
    /** The product type a discount amount applies to, or null. Not on the wire yet either. */
    public Object productType;

    /** An empty amount, to be read from the wire. */
    public Money() {
    }

    /** An amount in minor units of the currency (ISO 4217 code). */
    public Money(long amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    /** An amount in minor units of the currency (null for none, as a top-up's amount before its currency is chosen). */
    public Money(long amount, app.model.Currency2 currency) {
        this(amount, currency == null ? null : currency.code);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean readField(app.protocol.MessageReader reader, app.ui.panel.ExpandablePanel registry, int fieldNumber) throws java.io.IOException {
        if (fieldNumber == 2) {
            amount = reader.readLong();
        } else if (fieldNumber == 3) {
            currency = reader.readString();
        }
        return fieldNumber == 2 || fieldNumber == 3;
    }

    @Override
    public void writeTo(app.wrapper.MultiRoleWrapper writer, boolean typed, Class expectedClass) throws java.io.IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        writer.writeInt64(2, amount);
        if (currency != null) {
            writer.writeStringField(3, currency);
        }
    }
}
