/*
 * An Rx Action that stores its value, error and kind when built and, when run, passes the value
 * and error to EventRecorder.keep; the kind is checked only at run time.
 */
package storage;

import events.EventRecorder;

import io.reactivex.rxjava3.functions.Action;

/** Kind 3: hands the value that failed with error to the recorder to keep. */
public final class RecoveryAction implements Action {
    public final EventRecorder recorder;
    public final Object value;
    public final Throwable error;
    public final int kind;

    public RecoveryAction(EventRecorder recorder, Object value, Throwable error, int kind) {
        this.recorder = recorder;
        this.value = value;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind fails before the recorder is called; for example, kind 4 throws
        // IllegalArgumentException when run.
        if (kind != 3) {
            throw new IllegalArgumentException("RecoveryAction: unknown kind " + kind);
        }
        recorder.keep(value, error);
    }
}
