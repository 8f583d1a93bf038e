// Stand-in for the Places SDK's current-place request (the Places SDK is not served here).
package app.placesapi;

/** Asks for the places around the device's current location. */
public final class ApiRequest {
}
