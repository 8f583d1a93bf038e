package pool;

/** A reusable buffer kept in a pool. */
public final class PooledItem {
    public byte[] data;
}
