package app.background;

import app.model.GeoPoint;
import app.storage.AddressStore;

import device.DeviceInfo;

import java.util.concurrent.Callable;

/**
 * A lookup run when subscribed, chosen by kind. Kind 7: the address stored for a point (null, so an
 * empty result, when none is). Kind 3: a new device info for the account (key) the server
 * named, for the analytics ids update on the auth client (source); null when there is none. Kind 8: the
 * address kept for a place picked from a places service, by its source id (none when it was not picked yet).
 */
public final class SearchCallable implements Callable<Object> {
    public final int kind;
    public final Object source;
    public final Object key;

    public SearchCallable(int kind, Object source, Object key) {
        this.kind = kind;
        this.source = source;
        this.key = key;
    }

    @Override
    public Object call() {
        if (kind == 7) {
            return ((AddressStore) source).find((GeoPoint) key);
        }
        if (kind == 8) {
            return ((app.registry.StopStore) source).places.get((String) key);
        }
        if (kind == 3) {
            // The device info of the account the server named (none without an account).
            if (key == null) {
                return null;
            }
            DeviceInfo info = new DeviceInfo();
            info.installationId = key;
            return info;
        }
        throw new IllegalArgumentException("SearchCallable: unknown kind " + kind);
    }
}
