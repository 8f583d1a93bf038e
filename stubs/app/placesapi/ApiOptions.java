// Stand-in for the Places SDK's client options (the Places SDK is not served here).
package app.placesapi;

/** Options a places client is made with; the app passes the defaults. */
public final class ApiOptions {
}
