// Stand-in for the Facebook SDK's feature names: only the features this app asks about.
package app.features;

/** SDK features that can be switched on from the server. */
public enum Feature {
    CrashShield,
    ThreadCheck
}
