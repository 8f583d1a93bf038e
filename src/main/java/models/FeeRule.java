package models;

import model.PaymentType;

/** A fee applies when paying with this payment type. */
public final class FeeRule {
    public PaymentType paymentType;
}
