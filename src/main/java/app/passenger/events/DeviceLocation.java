/*
 * Adapts Android's location manager to DataSourceProvider using only the passive provider, so it
 * reports fixes other providers or apps already produced without asking for its own. Every
 * Location passes through fix into a CancelDetails; the stream registers a listener on subscribe
 * and removes it on dispose.
 */
package app.passenger.events;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import app.model.CancelDetails;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/** The device's location as Android's location manager gives it: the fixes any of its providers makes (passive provider). */
@SuppressLint("MissingPermission")
public final class DeviceLocation implements DataSourceProvider {
    public final LocationManager manager;

    public DeviceLocation(Context context) {
        manager = context.getSystemService(LocationManager.class);
    }

    private static CancelDetails fix(Location location) {
        // The manager returns null before any fix exists, which becomes the interface's null last
        // location.
        if (location == null) {
            return null;
        }
        CancelDetails fix = new CancelDetails();
        fix.lat = location.getLatitude();
        fix.lng = location.getLongitude();
        // A fix without accuracy gets -1, so readers can tell unknown from a real radius.
        fix.accuracy = location.hasAccuracy() ? location.getAccuracy() : -1f;
        fix.mocked = location.isMock();
        return fix;
    }

    @Override
    public CancelDetails getLastLocation() {
        return fix(manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER));
    }

    @Override
    public Observable observeLocation() {
        return Observable.create(emitter -> {
            LocationListener listener = location -> emitter.onNext(fix(location));
            // Zero interval and distance forward every passive fix; callbacks arrive on the main
            // thread.
            manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
            // Disposing the subscription unregisters the listener, ending updates.
            emitter.setCancellable(() -> manager.removeUpdates(listener));
        });
    }

    @Override
    public Single<Boolean> checkLocationServices() {
        return Single.fromCallable(manager::isLocationEnabled);
    }
}
