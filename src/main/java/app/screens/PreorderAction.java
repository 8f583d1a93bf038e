package app.screens;

/** What the pre-order screen shows: whether the book-now choice is offered. */
public enum PreorderAction {
    SHOW_BOOK_NOW
}
