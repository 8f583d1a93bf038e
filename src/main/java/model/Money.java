package model;

import app.protocol.Message2;

/** Message 10: An amount of money in a currency. TypeRegistry registers it; fields are added as callers need them. */
public final class Money implements Message2 {
    public static final int ID = 10;

    /** The amount in minor units (cents). Not read from or written to the wire yet: its field number is not known. */
    public long amount;
    /** The ISO 4217 currency code. Not on the wire yet either. */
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

    /** An amount in minor units of the currency. */
    public Money(long amount, app.model.Currency2 currency) {
        this(amount, currency.code);
    }

    @Override
    public int getId() {
        return ID;
    }
}
