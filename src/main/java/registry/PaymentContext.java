package registry;

/** The payment flow a top-up answer belongs to, carried along with payment.PaymentState. */
public final class PaymentContext {
}
