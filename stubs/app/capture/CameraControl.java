// Stand-in for CameraX's Camera2CameraControlImpl (CameraX is not on the class path).
package app.capture;

import android.util.ArrayMap;

import app.camerax.CaptureListener;
import completers.FutureCompleter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;

/** The camera control: its capture callbacks and the numbering of session updates. */
public class CameraControl {
    public final Registry callbackRegistry = new Registry();
    private long sequence;
    private long lastDone;
    private final Map<Long, FutureCompleter> waiting = new HashMap<>();

    /** The next session update number. */
    public synchronized long nextSequence() {
        return ++sequence;
    }

    /** Completes completer once the update numbered sequence is done (at once when it already is). */
    public synchronized void waitForSequence(long sequence, FutureCompleter completer) {
        if (sequence <= lastDone) {
            completer.set(null);
        } else {
            waiting.put(sequence, completer);
        }
    }

    /** The update numbered sequence, and all before it, are done. */
    public synchronized void sequenceDone(long sequence) {
        lastDone = Math.max(lastDone, sequence);
        waiting.entrySet().removeIf(entry -> {
            if (entry.getKey() <= lastDone) {
                entry.getValue().set(null);
                return true;
            }
            return false;
        });
    }

    /** The capture callbacks and the executors they run on. */
    public static final class Registry {
        public final HashSet<CaptureListener> callbacks = new HashSet<>();
        public final ArrayMap<CaptureListener, Executor> executors = new ArrayMap<>();
    }
}
