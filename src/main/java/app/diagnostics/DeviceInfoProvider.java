package app.diagnostics;

/** Describes the device the app runs on; the session sends its id as the client info. */
public interface DeviceInfoProvider {
    Info getInfo();

    /** The device's description. */
    interface Info {
        /** An id of this client (app build and device), sent with the session request. */
        String getId();
    }
}
