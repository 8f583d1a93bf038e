// Stand-in for CameraX camera2's WaitForRepeatingRequestStart (CameraX is not on the class path).
package app.holder;

/** Waits until the repeating capture request has started; completer is set when it has. */
public final class RepeatingRequestStartWaiter {
    public futureadapter.Completer completer;
}
