package recordmodel;

/** A stored record: its key and value. */
public final class Record {
    public final String key;
    public final Object value;

    public Record(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
