package camera;

/** A camera capture session: its state, guarded by lock, and the opener that opens it. */
public final class CaptureSession {
    public final Object lock = new Object();
    public final Opener opener;
    public SessionStates state = SessionStates.UNINITIALIZED;
    /** Run once when the session has been closed for good. */
    public Runnable onClosed;

    public CaptureSession(Opener opener) {
        this.opener = opener;
    }

    /** Marks the session released and runs onClosed once; the caller holds lock. */
    public void finishClose() {
        if (state == SessionStates.RELEASED) {
            return;
        }
        state = SessionStates.RELEASED;
        Runnable closed = onClosed;
        onClosed = null;
        if (closed != null) {
            closed.run();
        }
    }

    /** What opens the session; holder is the SessionHolder doing the work. */
    public static final class Opener {
        public final Object holder;

        public Opener(Object holder) {
            this.holder = holder;
        }
    }
}
