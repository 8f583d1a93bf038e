package app.provider;

/** Hands on what a screen reads its data through (source, such as an app.features.FeatureModule). */
public final class ProviderWrapper {
    public final Object source;

    public ProviderWrapper(Object source) {
        this.source = source;
    }
}
