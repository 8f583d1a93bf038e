package identity;

/** Something with an id. */
public class Identified {
    public final Id id;

    public Identified(Id id) {
        this.id = id;
    }

    /** A numeric id; ids order by value. */
    public static final class Id {
        public final long value;

        public Id(long value) {
            this.value = value;
        }

        public int compare(Id other) {
            return Long.compare(value, other.value);
        }
    }
}
