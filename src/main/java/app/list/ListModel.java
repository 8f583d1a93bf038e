package app.list;

/** A row of a list: the value it shows. */
public final class ListModel {
    public final Object value;

    public ListModel(Object value) {
        this.value = value;
    }
}
