package model;

/** An order being put together; the quote is kept once loaded. */
public final class OrderDraft {
    public String id;
    public Object quote;
}
