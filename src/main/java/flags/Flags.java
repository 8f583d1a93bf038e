package flags;

/** Options of a list of the trips screen: which section it is (1 past trips, 2 running trips). */
public final class Flags {
    public final int type;

    private Flags(int type) {
        this.type = type;
    }

    public static Flags ofType(int type) {
        return new Flags(type);
    }
}
