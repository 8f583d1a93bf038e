package app.handlers;

import app.passenger.events.DataSourceProvider;

import io.reactivex.rxjava3.core.Single;

/**
 * A screen's use of one dependency, chosen by kind. 9: the device location source, whose fetch
 * tells whether location services are on.
 */
public class HandlerHolder {
    public final Object value;
    public final int kind;

    public HandlerHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public final Single<Boolean> fetch() {
        switch (kind) {
            case 9:
                return ((DataSourceProvider) value).checkLocationServices();
            default:
                throw new IllegalStateException("No fetch for holder kind " + kind);
        }
    }
}
