package device;

/** The device's services a trip router uses (phone, messaging, sharing); the app's host implements it. */
public interface DeviceServices {
}
