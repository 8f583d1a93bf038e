package signal;

import callbacks.Signal;

/** Told of a signal. */
public interface SignalListener {
    void onSignal(Signal signal);
}
