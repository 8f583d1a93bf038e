// Stand-in for the Facebook SDK's on-device event uploader (the SDK is not available here).
package app.ondevice;

import java.util.List;

/** Sends events to the on-device processing service; without the SDK there is no service, so nothing is sent. */
public final class EventUploader {
    public static final EventUploader shared = new EventUploader();

    private EventUploader() {
    }

    public void send(EventKind kind, String applicationId, List<?> events) {
    }
}
