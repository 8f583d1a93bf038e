package camera;

/** Opens a camera capture session; stop() ends an opening that is still in progress. */
public final class SessionHolder {
    private boolean stopped;

    /** Stops the opening; true when it was still running. */
    public synchronized boolean stop() {
        boolean wasRunning = !stopped;
        stopped = true;
        return wasRunning;
    }
}
