package app.localization;

/** The module the payment component is created with; it holds no bindings of its own. */
public final class ProviderModule {
}
