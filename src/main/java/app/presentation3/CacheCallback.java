package app.presentation3;

/**
 * Runs when a cached controller starts (kind 0) or finishes (kind 1): counts it in or out of the
 * cache's pending work, which never drops below zero.
 */
public final class CacheCallback implements Runnable {
    public final ControllerCache cache;
    public final int kind;

    public CacheCallback(ControllerCache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            cache.pendingCount++;
        } else if (cache.pendingCount > 0) {
            cache.pendingCount--;
        }
    }
}
