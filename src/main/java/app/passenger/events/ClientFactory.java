package app.passenger.events;

import app.interpreter.InterpreterOptions;
import app.storage.PreferenceHolder;

import device.DeviceInfo;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Builds the work a client does with a value, on the client's options, chosen by kind. Kind 1:
 * saves the device info's analytics ids (AppsFlyer, advertising, OS version, Firebase app
 * instance) under their tags in the saved preferences, when subscribed. The installation id is
 * left as it is: the sign-in owns it.
 */
public final class ClientFactory implements Function<Object, Completable> {
    public final InterpreterOptions options;
    public final int kind;

    public ClientFactory(InterpreterOptions options, int kind) {
        this.options = options;
        this.kind = kind;
    }

    @Override
    public Completable apply(Object value) {
        if (kind != 1) {
            throw new IllegalStateException("ClientFactory kind " + kind + " is unknown");
        }
        DeviceInfo info = (DeviceInfo) value;
        return Completable.fromAction(() -> {
            ProfileStore store = ((PreferenceHolder) options.preferences).store;
            store.put("APPSFLYER_DEVICE_ID_TAG", info.appsflyerId);
            store.put("ADVERTISING_ID_TAG", info.advertisingId);
            store.put("OS_VERSION_TAG", info.osVersion);
            store.put("FIREBASE_APP_INSTANCE_ID_TAG", info.firebaseInstanceId);
        });
    }
}
