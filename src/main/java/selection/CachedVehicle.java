package selection;

import java.util.Objects;

import model.PaymentType;

import payment.SavedCard;

/** The payment chosen for a trip: its type and, for a card payment, the saved card (null for none). */
public final class CachedVehicle {
    public final PaymentType paymentType;
    public final SavedCard savedCard;

    public CachedVehicle(PaymentType paymentType, SavedCard savedCard) {
        this.paymentType = paymentType;
        this.savedCard = savedCard;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CachedVehicle)) {
            return false;
        }
        CachedVehicle that = (CachedVehicle) other;
        return paymentType == that.paymentType && Objects.equals(savedCard, that.savedCard);
    }

    @Override
    public int hashCode() {
        return Objects.hash(paymentType, savedCard);
    }

    @Override
    public String toString() {
        return "CachedVehicle{paymentType=" + paymentType + ", savedCard=" + savedCard + '}';
    }
}
