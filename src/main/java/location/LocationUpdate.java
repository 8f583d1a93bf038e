package location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import app.params.PaymentMethods;
import app.registry.CurrencyInfo;
import app.registry.PaymentDetails;

/**
 * A location fix delivered to a waiting item, with what the wallet top-up can use there: the payment
 * types offered (entries, app.registry.PaymentType2, in order) and the passenger's accounts by method
 * (methods, null when none came).
 */
public final class LocationUpdate {
    public final Location location;
    public final List entries = new ArrayList();
    public PaymentMethods methods;

    public LocationUpdate(Location location) {
        this.location = location;
    }

    /** The saved accounts that pay by a method in a currency (a null currency matches every one). */
    public ArrayList listByKind(PaymentDetails kind, CurrencyInfo currency) {
        return methods == null ? new ArrayList() : methods.cardsFor(kind, currency);
    }
}
