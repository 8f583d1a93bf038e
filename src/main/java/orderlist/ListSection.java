package orderlist;

/**
 * Marker for a list section contract in this package.
 */
public interface ListSection extends adapter.SectionContract {
}
