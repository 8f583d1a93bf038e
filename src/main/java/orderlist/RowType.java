/*
 * Two kinds of list row: section headers and order items.
 */
package orderlist;

public enum RowType {
    HEADER, ITEM
}
