package app.payment.ui;

import app.messages.EstimateType;

import model.Money;

/** An estimated trip cost: how it was estimated and the amount. */
public final class EstimateValue {
    public final EstimateType type;
    public final Money cost;

    public EstimateValue(EstimateType type, Money cost) {
        this.type = type;
        this.cost = cost;
    }
}
