package appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

/** The app-events logger of one application id, bound to the application context. */
public final class AppEventsGlobalState {
    public static final String TAG = AppEventsGlobalState.class.getCanonicalName();

    public final Context context;
    /** The application id events are logged for; null means the one declared in the manifest. */
    public final String applicationId;

    public AppEventsGlobalState(Context context, String applicationId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.applicationId = applicationId;
    }

    /**
     * Logs a purchase of amount in currency, with extra parameters (may be null); implicit says the SDK
     * logged it by itself. A null amount or currency is refused with a log line. The social SDK is a
     * stand-in here and sends nothing, so the event is written to the Android log.
     */
    public void logPurchase(BigDecimal amount, Currency currency, Bundle parameters, boolean implicit) {
        if (amount == null) {
            Log.w(TAG, "purchaseAmount cannot be null");
            return;
        }
        if (currency == null) {
            Log.w(TAG, "currency cannot be null");
            return;
        }
        Bundle event = parameters == null ? new Bundle() : new Bundle(parameters);
        event.putString("currency", currency.getCurrencyCode());
        event.putDouble("value", amount.doubleValue());
        event.putBoolean("implicit", implicit);
        Log.i(TAG, "purchase for " + applicationId + ": " + event);
    }
}
