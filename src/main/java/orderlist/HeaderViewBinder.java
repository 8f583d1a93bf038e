/*
 * Marker type for view holders that bind a header row.
 */
package orderlist;

import adapter.Marker;

public interface HeaderViewBinder extends Marker {
}
