/*
 * Section header row in a list, identified by its timestamp rather than its label.
 */
package orderlist;

import app.list.ListItem;

public final class HeaderItem implements ListItem {
    public final long timestamp;
    public final String label;

    public HeaderItem(long timestamp, String label) {
        this.timestamp = timestamp;
        this.label = label;
    }

    @Override
    public Object getType() {
        return RowType.HEADER;
    }

    @Override
    public boolean isSameItem(ListItem item) {
        boolean result = item instanceof HeaderItem;
        if (result) {
            // Two headers with the same timestamp count as one row even when their labels differ.
            result = this.timestamp == ((HeaderItem) item).timestamp;
        }
        return result;
    }

    /**
     * Always true, so a header never needs its content compared separately.
     */
    @Override
    public boolean isSelfContained(ListItem item) {
        return true;
    }
}
