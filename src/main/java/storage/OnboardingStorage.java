package storage;

/**
 * Where the wallet onboarding is remembered: the profile store that keeps ONBOARDING_WALLET_KEY
 * (the app's preferences) once the onboarding was shown.
 */
public final class OnboardingStorage {
    public final Object store;

    public OnboardingStorage(Object store) {
        this.store = store;
    }
}
