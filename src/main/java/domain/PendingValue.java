package domain;

/** A held value that may be out of date: needsRefresh says it must be loaded again. */
public final class PendingValue {
    public final boolean needsRefresh;
    public final Object value;

    public PendingValue(boolean needsRefresh, Object value) {
        this.needsRefresh = needsRefresh;
        this.value = value;
    }
}
