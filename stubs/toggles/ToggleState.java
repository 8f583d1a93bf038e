// Stand-in for the library state that workers.TaskRunnable kind 2 updates: a flag that a lock can turn off.
package toggles;

/** An enabled flag and a lock; while locked, the flag is turned off when it is next updated. */
public class ToggleState {
    public boolean enabled;
    public boolean locked;
}
