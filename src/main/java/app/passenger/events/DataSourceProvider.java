package app.passenger.events;

import app.model.CancelDetails;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/** The device's location as the app tracks it: the last fix and the stream of fixes. */
public interface DataSourceProvider {
    /** The last known fix (latitude, longitude, accuracy), or null before the first one. */
    CancelDetails getLastLocation();

    /** Emits every new fix. */
    Observable observeLocation();

    /** Whether the device's location services are on, checked when subscribed. */
    Single<Boolean> checkLocationServices();
}
