package app.database.holder;

/** Holds one value (a database wrapper) that can be replaced. */
public final class DatabaseRefHolder {
    public Object value;
}
