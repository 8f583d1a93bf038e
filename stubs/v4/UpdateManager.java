// Stand-in for the Play in-app update library's AppUpdateManager: the app only passes it around here.
package v4;

/** The Play in-app update manager, as the app sees it. */
public interface UpdateManager {
}
