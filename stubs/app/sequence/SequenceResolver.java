// Stand-in for CameraX's session update waiter (CameraX is not on the class path).
package app.sequence;

import app.capture.CameraControl;
import completers.FutureCompleter;
import futures.CompleterResolver;

/** Kind 2: completes once the control's session update numbered sequence is done. */
public final class SequenceResolver implements CompleterResolver {
    public final CameraControl control;
    public final int kind;
    public final long sequence;

    public SequenceResolver(CameraControl control, int kind, long sequence) {
        this.control = control;
        this.kind = kind;
        this.sequence = sequence;
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        control.waitForSequence(sequence, completer);
        return "waitForSessionUpdateId";
    }
}
