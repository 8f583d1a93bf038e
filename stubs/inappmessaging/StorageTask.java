// Stand-in for Firebase In-App Messaging: a write to its storage.
package inappmessaging;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/** Kind 1 writes the value into the storage and gives it back. */
public final class StorageTask implements Callable<Object> {
    private final int kind;
    private final AtomicReference<Object> storage;
    private final Object value;

    public StorageTask(int kind, AtomicReference<Object> storage, Object value) {
        this.kind = kind;
        this.storage = storage;
        this.value = value;
    }

    @Override
    public Object call() {
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        storage.set(value);
        return value;
    }
}
