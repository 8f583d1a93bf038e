package app.util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.extras.Extras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Small arithmetic and string helpers. */
public final class Helpers {
    private Helpers() {
    }

    /** One step of a rolling hash: (acc + hash of text) * multiplier; null text hashes as 0. */
    public static int hashStep(int acc, int multiplier, String text) {
        return (acc + (text == null ? 0 : text.hashCode())) * multiplier;
    }

    /** Asks the factory for a view model of the Kotlin class (through its Java class); extras are not read. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ViewModel createViewModel(ViewModelProvider.Factory factory, KClass<?> modelClass, Extras extras) {
        return factory.create((Class) JvmClassMappingKt.getJavaClass(modelClass));
    }

    /**
     * How far the trip is paid (an orderstatus.PaidStatus state): the payment in progress decides
     * while there is one (PROCESSING or REJECTED), else PAID once the trip is finished paid or what is
     * paid leaves nothing due (or, with no price, once something is paid), else NOT_PAID.
     */
    public static int paymentStateOf(trips.Trip trip) {
        app.model.Payment active = trip.getActivePayment();
        if (active != null && active.status == model.PaymentStatus.PROCESSING) {
            return orderstatus.PaidStatus.PROCESSING;
        }
        if (active != null && active.status == model.PaymentStatus.REJECTED) {
            return orderstatus.PaidStatus.REJECTED;
        }
        model.Money due = trip.due();
        return trip.getStatus() == app.messages.OrderStatus.FINISHED_PAID
                || trip.getPaidAmount() != null && (due == null || due.amount <= 0) ? orderstatus.PaidStatus.PAID : orderstatus.PaidStatus.NOT_PAID;
    }

    /** Disposes the subscription, if there is one. */
    public static void dispose(io.reactivex.rxjava3.disposables.Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
