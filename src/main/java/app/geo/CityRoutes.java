package app.geo;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;

/**
 * The city the passenger is in, as far as the routes know it: the current one (an Optional, empty
 * until known) and every later change.
 */
public final class CityRoutes {
    public volatile Optional<Object> currentCity = Optional.empty();
    public final PublishSubject<Object> routeUpdates = PublishSubject.create();

    /** Makes the city current and tells the observers. */
    public void setCity(Object city) {
        Optional<Object> value = Optional.ofNullable(city);
        currentCity = value;
        routeUpdates.onNext(value);
    }
}
