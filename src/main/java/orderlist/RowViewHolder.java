/*
 * Marker type for view holders that bind an order row.
 */
package orderlist;

import adapter.Marker;

public interface RowViewHolder extends Marker {
}
