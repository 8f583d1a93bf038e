package app.share;

/** The share in progress, if any; guarded by this tracker. */
public final class ShareTracker {
    public Object current;
}
