package app.repository;

import io.reactivex.rxjava3.core.Observable;

/** The app's configuration from the server: changes gives the current one and then each new one. */
public interface ConfigRepository {
    Observable<Object> changes();
}
