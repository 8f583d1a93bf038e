/*
 * Two row kinds for the selection list: a regular item or a header.
 */
package app.inject;

public enum SelectionItemType {
  ITEM,
  HEADER;
  private SelectionItemType() {
  }
}
