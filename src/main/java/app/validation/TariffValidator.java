package app.validation;

import app.messages.OfferFlag;

/** Checks whether the set tariff may be ordered now or for later. */
public final class TariffValidator {
    private OfferFlag tariff;

    public void setTariff(OfferFlag tariff) {
        this.tariff = tariff;
    }

    /** A tariff is allowed for an order now; for a preorder only when it may be booked for later. */
    public boolean isAllowed(boolean preorder) {
        if (tariff == null) {
            return false;
        }
        return !preorder || tariff.preorderAvailable;
    }
}
