package screens;

import com.lanviren.taxi.passenger.view.PassengerSelectPaymentActivity;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the payment selection screen, one per kind: 2 the list of payment methods. */
public final class SelectPaymentProvider implements Function0<Object> {
    public final PassengerSelectPaymentActivity activity;
    public final int kind;

    public SelectPaymentProvider(PassengerSelectPaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind < 0 || kind > 2) {
            throw ScreenParts.unknown("SelectPaymentProvider", kind);
        }
        if (kind == 2) {
            return activity.findViewById(com.lanviren.taxi.passenger.view.R.id.select_payment_list);
        }
        throw ScreenParts.notBuilt("SelectPaymentProvider", kind);
    }
}
