package app.options;

/** The name of one option in an option set; two keys with the same id are the same option. */
public final class OptionKey implements Comparable<OptionKey> {
    public final String id;

    public OptionKey(String id) {
        this.id = id;
    }

    @Override
    public int compareTo(OptionKey other) {
        return id.compareTo(other.id);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OptionKey && ((OptionKey) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
