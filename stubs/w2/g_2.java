// Stand-in for the Facebook SDK (the SDK is not available here): the SDK's features.
package w2;

/** SDK features that can be switched on. */
public enum g_2 {
    CrashReport,
    ErrorReport,
    AnrReport,
    ModelRequest
}
