package common;

import app.messages.Offer;
import app.messages.PaymentMethodKind;

import java.util.List;

import model.PaymentType;

/** Helpers over lists of offers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** Whether some offer can be paid from a linked (corporate) account. */
    public static boolean hasLinkedAccount(List offers) {
        if (offers == null) {
            return false;
        }
        for (Object item : offers) {
            List methods = ((Offer) item).paymentMethods;
            if (methods != null
                    && methods.stream().anyMatch(method -> ((PaymentMethodKind) method).type == PaymentType.CORPORATE_ACCOUNT)) {
                return true;
            }
        }
        return false;
    }
}
