package app.auth;

import app.interpreter.InterpreterOptions;
import app.passenger.events.ProfileStore;
import app.recycler.RecyclerViewAdapterHelper;
import app.storage.PreferenceHolder;

import device.DeviceInfo;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

/**
 * The steps of the analytics ids update that runs after the server answered the session request,
 * on the session's auth client (whose options hold the saved preferences). Kinds 0 and 1 map the
 * device info: 0 fills the AppsFlyer and advertising ids it lacks from the saved ones, 1 fills the
 * Firebase app instance id the same way. Kinds 2 and 3 return sources: 2 is empty when the saved
 * ids already are these (nothing to update), 3 is empty when no installation id is saved yet.
 */
public final class AuthStep implements Function {
    public final RecyclerViewAdapterHelper client;
    public final int kind;

    public AuthStep(RecyclerViewAdapterHelper client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    private ProfileStore store() {
        return ((PreferenceHolder) ((InterpreterOptions) client.layoutManager).preferences).store;
    }

    @Override
    public Object apply(Object value) {
        DeviceInfo info = (DeviceInfo) value;
        ProfileStore store = store();
        switch (kind) {
            case 0:
                if (info.appsflyerId == null) {
                    info.appsflyerId = store.getString("APPSFLYER_DEVICE_ID_TAG", null);
                }
                if (info.advertisingId == null) {
                    info.advertisingId = store.getString("ADVERTISING_ID_TAG", null);
                }
                return info;
            case 1:
                if (info.firebaseInstanceId == null) {
                    info.firebaseInstanceId = store.getString("FIREBASE_APP_INSTANCE_ID_TAG", null);
                }
                return info;
            case 2: {
                boolean same = Objects.equals(store.getString("APPSFLYER_DEVICE_ID_TAG", null), info.appsflyerId)
                        && Objects.equals(store.getString("ADVERTISING_ID_TAG", null), info.advertisingId)
                        && Objects.equals(store.getString("OS_VERSION_TAG", null), info.osVersion)
                        && Objects.equals(store.getString("FIREBASE_APP_INSTANCE_ID_TAG", null), info.firebaseInstanceId);
                return same ? Maybe.empty() : Maybe.just(info);
            }
            case 3:
                return store.getString("INSTALLATION_ID_TAG", null) == null ? Maybe.empty() : Maybe.just(info);
            default:
                throw new IllegalStateException("AuthStep kind " + kind + " is unknown");
        }
    }
}
