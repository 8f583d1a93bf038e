package app.common;

import app.passenger.events.DataSourceProvider;

import io.reactivex.rxjava3.core.Single;

/**
 * Two dependencies a screen uses together, chosen by kind. 2: the preferences and the device
 * location source (fetch tells whether location services are on); 6: a wallet action and its
 * store factory.
 */
public final class TaggedPair {
    public final int kind;
    public final Object value;
    public final Object second;

    public TaggedPair(int kind, Object value, Object second) {
        this.kind = kind;
        this.value = value;
        this.second = second;
    }

    public Single<Boolean> fetch() {
        switch (kind) {
            case 2:
                return ((DataSourceProvider) second).checkLocationServices();
            default:
                throw new IllegalStateException("No fetch for pair kind " + kind);
        }
    }
}
