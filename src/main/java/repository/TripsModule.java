package repository;

import javax.inject.Provider;

/** The trips' bindings the order screens read: the provider of the shared per-order subjects (status.TripSubjects). */
public final class TripsModule {
    public final Provider subjectsProvider;

    public TripsModule(Provider subjectsProvider) {
        this.subjectsProvider = subjectsProvider;
    }
}
