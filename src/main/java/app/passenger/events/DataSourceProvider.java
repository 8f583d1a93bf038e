package app.passenger.events;

import app.model.CancelDetails;

import io.reactivex.rxjava3.core.Observable;

/** The device's location as the app tracks it: the last fix and the stream of fixes. */
public interface DataSourceProvider {
    /** The last known fix (latitude, longitude, accuracy), or null before the first one. */
    CancelDetails getLastLocation();

    /** Emits every new fix. */
    Observable observeLocation();
}
