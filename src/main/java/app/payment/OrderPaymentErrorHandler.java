/*
 * Routes one RxJava Consumer callback to a TripPaymentPresenter, picking the branch from the kind
 * fixed at construction, so one class can serve as several different stream subscribers. The type
 * of the emitted value depends on the kind: a Throwable for the error kinds, a collection of
 * PaymentType for the availability kind, and a CachedVehicle, Payment or Trip for the update
 * kinds; the remaining kinds ignore it. Error kinds log the failure and tell the view to show a
 * payment error with the order's price. The other kinds call presenter methods or write presenter
 * state such as applePayAvailable before sending view actions.
 */
package app.payment;

import action.PaymentUpdate;
import viewstate.ViewAction;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.dispatch.CacheHelpers;
import model.Money;
import app.model.Payment;
import model.PaymentType;
import app.booking.BookingRepository;
import selection.CachedVehicle;
import trips.Trip;
import app.util.CollectionUtils;

public final class OrderPaymentErrorHandler implements Consumer {
    /**
     * Selects the branch in accept and never changes after construction; values 0 to 8 have their
     * own branches, and any other value treats the emitted value as a nullable CachedVehicle.
     */
    public final int kind;
    public final TripPaymentPresenter presenter;

    public OrderPaymentErrorHandler(TripPaymentPresenter tripPaymentPresenter, int i) {
        this.kind = i;
        this.presenter = tripPaymentPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.presenter.onPaymentExpired();
                return;
            case 1:
                // Kinds 1 and 5 run identical code: the Throwable's message is appended to a fixed
                // prefix for the log, and then the view is told to show the payment error.
                Throwable th = (Throwable) obj;
                TripPaymentPresenter tripPaymentPresenter = this.presenter;
                String appendText = CacheHelpers.appendText("Error on order payment: ", th.getMessage());
                tripPaymentPresenter.logger.logError(appendText, th);
                ViewAction viewAction = ViewAction.SHOW_PAYMENT_ERROR;
                Money price = tripPaymentPresenter.order.getPrice();
                // The update carries the order's price as it stands when the failure arrives.
                PaymentUpdate paymentUpdate = new PaymentUpdate(price, 2, null);
                tripPaymentPresenter.sendAction(viewAction, paymentUpdate);
                return;
            case 2:
                this.presenter.close();
                return;
            case 3:
                TripPaymentPresenter tripPaymentPresenter2 = this.presenter;
                // Cash does not count as a custom payment method.
                List singletonList = Collections.singletonList(PaymentType.CASH);
                if (obj != null) {
                    // Copying first leaves the emitted collection unchanged; removeAll then drops
                    // every CASH entry, so for example [CASH, APPLE_PAY] becomes [APPLE_PAY].
                    ArrayList arrayList = new ArrayList((Collection) obj);
                    if (CollectionUtils.isNonEmpty(singletonList)) {
                        arrayList.removeAll(singletonList);
                    }
                    obj = arrayList;
                }
                // Custom payments are enabled only when a non-cash type remains: [CASH] alone
                // gives false, and [CASH, APPLE_PAY] gives true.
                tripPaymentPresenter2.sendAction(ViewAction.ENABLE_CUSTOM_PAYMENTS, !((ArrayList) obj).isEmpty());
                boolean contains = ((List) obj).contains(PaymentType.APPLE_PAY);
                // The Apple Pay flag is stored on the presenter before it is sent to the view, so
                // other presenter code can read the last known availability.
                tripPaymentPresenter2.applePayAvailable = contains;
                tripPaymentPresenter2.sendAction(ViewAction.SHOW_APPLE_PAY_AVAILABLE, contains);
                return;
            case 4:
                this.presenter.setPaymentMethod((CachedVehicle) obj);
                return;
            case 5:
                Throwable th2 = (Throwable) obj;
                TripPaymentPresenter tripPaymentPresenter3 = this.presenter;
                String appendText2 = CacheHelpers.appendText("Error on order payment: ", th2.getMessage());
                tripPaymentPresenter3.logger.logError(appendText2, th2);
                ViewAction viewAction2 = ViewAction.SHOW_PAYMENT_ERROR;
                Money price2 = tripPaymentPresenter3.order.getPrice();
                PaymentUpdate paymentUpdate2 = new PaymentUpdate(price2, 2, null);
                tripPaymentPresenter3.sendAction(viewAction2, paymentUpdate2);
                return;
            case 6:
                this.presenter.onPaymentUpdated((Payment) obj);
                return;
            case 7:
                this.presenter.onTripUpdated((Trip) obj);
                return;
            case 8:
                TripPaymentPresenter tripPaymentPresenter5 = this.presenter;
                BookingRepository bookingRepository = tripPaymentPresenter5.applePayUseCase;
                PaymentType paymentType = PaymentType.CASH;
                // Kind 8 falls back to cash: it caches a cash choice for the order through the
                // repository and then applies cash as the current payment method, using a separate
                // CachedVehicle instance for each of the two calls.
                bookingRepository.cacheVehicle(tripPaymentPresenter5.order, new CachedVehicle(paymentType, null));
                tripPaymentPresenter5.setPaymentMethod(new CachedVehicle(paymentType, null));
                return;
            default:
                TripPaymentPresenter tripPaymentPresenter6 = this.presenter;
                CachedVehicle cachedVehicle = (CachedVehicle) obj;
                // A null vehicle is ignored and leaves the presenter's current payment method
                // unchanged.
                if (cachedVehicle != null) {
                    tripPaymentPresenter6.setPaymentMethod(cachedVehicle);
                }
                return;
        }
    }
}
