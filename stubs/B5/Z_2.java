// Stand-in for Firebase In-App Messaging's TestDeviceHelper (Firebase In-App Messaging is not on the class path).
package B5;

/**
 * Whether this device is a test device: a the saved flags, b test device, c fresh install, d how
 * many campaign fetches a fresh install has seen.
 */
public final class Z_2 {
    public final Y_2 a;
    public boolean b;
    public boolean c;
    public int d;

    public Z_2(Y_2 prefs) {
        this.a = prefs;
        this.b = prefs.preferences.getBoolean("test_device", false);
        this.c = prefs.preferences.getBoolean("fresh_install", true);
    }
}
