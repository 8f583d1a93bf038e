package device;

/** Identifiers of this device and installation, as stored under the profile tags. */
public final class DeviceInfo {
    public Object installationId;
    public String appsflyerId;
    public String advertisingId;
    public String osVersion;
    public String firebaseInstanceId;
}
