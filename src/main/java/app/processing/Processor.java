package app.processing;

import android.os.Looper;

import app.config.Settings;
import app.exec.Worker;
import app.logging.EventTracker;
import app.os.ProcessorHandler;
import app.receivers.ReceiverRegistration;
import app.state.StateMonitor;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared message processor, run while at least one owner holds it (app.dispatch5.ResourceHolder
 * built from Settings acquires and releases it). It owns the server connection, a worker, a handler
 * for timed work and a state monitor; stop listeners hear when it stops, and the holder tears the
 * rest down.
 */
public final class Processor {
    public final EventTracker log = EventTracker.forClass(Processor.class);
    /** The holder that shares this processor among its owners. */
    public final Object owner;
    public final Settings settings;
    /** Told when the processor stops, last added first; null until one is added. */
    public ArrayList listeners;
    public final Connection connection = new Connection();
    /** The processor's own subscription; null while none. */
    public Disposable disposable;
    public final Worker worker = new Worker("Processor");
    public final Object handler = new ProcessorHandler(Looper.getMainLooper());
    public final Object monitor = new StateMonitor();
    /** Messages waiting to be handled. */
    public final List pending = new ArrayList();
    public final ProcessorRegistry registry = ProcessorRegistry.INSTANCE;
    private ReceiverRegistration receiverRegistration;

    public Processor(Object owner, Settings settings) {
        this.owner = owner;
        this.settings = settings;
    }

    /** Registers the processor and starts its worker. */
    public void start() {
        log.info("Processor({}) is starting...", this);
        registry.register(this);
        worker.start();
    }

    /** Adds a listener told when the processor stops. */
    public void addStopListener(app.listeners.StopListener listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        listeners.add(listener);
    }

    /** The broadcast receiver the processor registered; null when none. */
    public ReceiverRegistration getReceiverRegistration() {
        return receiverRegistration;
    }

    public void setReceiverRegistration(ReceiverRegistration registration) {
        this.receiverRegistration = registration;
    }
}
