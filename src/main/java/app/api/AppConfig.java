package app.api;

/** The API side of the app's configuration: the service the payment methods are asked from. */
public final class AppConfig {
    public final PaymentMethodsApi service;

    public AppConfig(PaymentMethodsApi service) {
        this.service = service;
    }
}
