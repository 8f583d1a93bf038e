package app.view;

import app.registry.PaymentType2;

import model.Money;

/** What the top-up status screen shows: how the wallet was topped up, the amount, and the status text. */
public final class StatusData {
    public final PaymentType2 paymentType;
    public final Money amount;
    public final String message;

    public StatusData(PaymentType2 paymentType, Money amount, String message) {
        this.paymentType = paymentType;
        this.amount = amount;
        this.message = message;
    }
}
