package base;

import java.util.BitSet;

/**
 * One bit per child position (kind 4: the hidden-children bucket); inserting and removing shift
 * the bits after the position.
 */
public final class ChildBucket {
    public final int kind;
    private final BitSet bits = new BitSet();

    public ChildBucket(int kind) {
        this.kind = kind;
    }

    public boolean get(int index) {
        return bits.get(index);
    }

    /** Inserts a bit at index, shifting later bits up by one. */
    public void insert(int index, boolean value) {
        int length = bits.length();
        for (int i = length; i > index; i--) {
            bits.set(i, bits.get(i - 1));
        }
        bits.set(index, value);
    }

    /** Removes the bit at index, shifting later bits down by one; returns the removed bit. */
    public boolean remove(int index) {
        boolean removed = bits.get(index);
        int length = bits.length();
        for (int i = index; i < length; i++) {
            bits.set(i, bits.get(i + 1));
        }
        return removed;
    }

    /** Number of set bits at positions before index. */
    public int countOnesBefore(int index) {
        return bits.get(0, Math.max(index, 0)).cardinality();
    }

    @Override
    public String toString() {
        return bits.toString();
    }
}
