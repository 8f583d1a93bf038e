package ride;

import base.BaseActivity;

import com.lanviren.taxi.android.R;

import controls.InputControl;
import controls.LabelControl;

import db.CustomerAddress;
import db.PaymentCard;

import kotlin.Lazy;
import kotlin.LazyKt;

import presenter.ScreenView;

/**
 * Base of the screens whose models extend presenter.ScreenPresenter: the address line, payment card,
 * input and label its four components bind to (MappingFunction kinds 1 to 4), each found on first
 * use.
 */
public abstract class TripRoute extends BaseActivity implements ScreenView {
    public final Lazy<CustomerAddress> addressLazy =
            LazyKt.lazy(() -> new CustomerAddress(this, R.id.trip_route_address));
    public final Lazy<PaymentCard> paymentCardLazy =
            LazyKt.lazy(() -> new PaymentCard(this, R.id.trip_route_payment));
    public final Lazy<InputControl> inputLazy =
            LazyKt.lazy(() -> new InputControl(this, R.id.trip_route_input));
    public final Lazy<LabelControl> labelLazy =
            LazyKt.lazy(() -> new LabelControl(this, R.id.trip_route_label));
}
