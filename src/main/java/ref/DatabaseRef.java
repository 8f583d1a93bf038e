package ref;

/**
 * A mutable slot shared between an open helper and the database wrapper it hands out; kind tells
 * which holder it is (23: the open helper's database). Empty until the database is first opened.
 */
public final class DatabaseRef {
    public final int kind;
    public Object value;

    public DatabaseRef(int kind) {
        this.kind = kind;
    }
}
