package rows;

/** A plain list row: its text (a string or a text reference), its value, and an error (null for none). */
public final class RowModel {
    public final Object text;
    public final String value;
    public final String error;

    public RowModel(Object text, String value, String error) {
        this.text = text;
        this.value = value;
        this.error = error;
    }
}
