// Stand-in for the Facebook SDK's on-device event processor (the SDK is not available here).
package app.ondevice;

/** Processes app events on the device. */
public final class OnDeviceProcessor {
    private OnDeviceProcessor() {
    }
}
