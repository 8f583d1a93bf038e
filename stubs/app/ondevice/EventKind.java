// Stand-in for the Facebook SDK's on-device event kinds (the SDK is not available here).
package app.ondevice;

/** What kind of events are sent. */
public enum EventKind {
    MOBILE_APP_INSTALL,
    CUSTOM_APP_EVENTS
}
