package app.payment.screen;

/** Which mode the operation screen's demo flag shows. */
public enum DemoMode {
    DEMO_MODE_ENABLED,
    PROD_MODE_ENABLED
}
