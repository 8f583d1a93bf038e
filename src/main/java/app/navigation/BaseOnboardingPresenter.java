package app.navigation;

import app.passenger.events.EventRepository;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Navigation filters chosen by kind. Kind 21: passes a NavigationInfo unless it is the one the
 * repository already holds as handled.
 */
public final class BaseOnboardingPresenter implements Predicate {
    public final EventRepository repository;
    public final int kind;

    public BaseOnboardingPresenter(EventRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public boolean test(Object info) {
        return info != repository.navigation;
    }
}
