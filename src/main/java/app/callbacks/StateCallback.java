package app.callbacks;

import app.core.CoreEvent;
import app.core.CoreState;
import app.protocol.Message2;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Callbacks on the session's core state, chosen by kind. Kind 22: a message the signed-in
 * session's channel received is put on the core state's event stream as a message to deliver.
 */
public final class StateCallback implements Consumer<Object> {
    public final CoreState state;
    public final int kind;

    public StateCallback(CoreState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind != 22) {
            throw new IllegalStateException("StateCallback kind " + kind + " is unknown");
        }
        state.emit(new CoreEvent((Message2) value, null, null));
    }
}
