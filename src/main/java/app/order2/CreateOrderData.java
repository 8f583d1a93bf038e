/*
 * Pairs an optional order-details value with an optional user-decision value, and counts as
 * complete only when both hold something.
 */
package app.order2;

import java.util.Optional;

public final class CreateOrderData {
    public final Optional orderDetails;
    public final Optional userDecision;

    public CreateOrderData(Optional optional, Optional optional2) {
        this.orderDetails = optional;
        this.userDecision = optional2;
    }

    public final boolean isComplete() {
        // Gives false if either Optional is empty; a null field would throw NullPointerException
        // here.
        return orderDetails.isPresent() && this.userDecision.isPresent();
    }

    @Override
    public final String toString() {
        return "CreateOrderData{orderDetails=" + String.valueOf(this.orderDetails) + ", userDecision=" + String.valueOf(this.userDecision) + "}";
    }
}
