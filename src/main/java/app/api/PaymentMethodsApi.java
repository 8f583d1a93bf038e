package app.api;

import app.messages.PaymentMethodsRequest;

import io.reactivex.rxjava3.core.Single;

/** The server call that lists the payment methods a company accepts. */
public interface PaymentMethodsApi {
    /** Answers with the company's payment methods, or fails with the server's error. */
    Single getPaymentMethods(PaymentMethodsRequest request);
}
