package backoff;

/** Retry delays taken in order: index points at the next delay and stops at lastIndex. */
public final class Backoff {
    public final int kind;
    public long[] delays = new long[0];
    public int lastIndex;
    public int index;

    public Backoff(int kind) {
        this.kind = kind;
    }

    /** The delay at index, then index moves on (staying at lastIndex). */
    public long next() {
        long delay = delays[index];
        index = Math.min(index + 1, lastIndex);
        return delay;
    }

    public void reset() {
        index = 0;
    }
}
