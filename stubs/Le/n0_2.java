// Stand-in for grpc's Status as the app's bundled copy of grpc names it.
package Le;

/** How a call ended: a code and an optional description. */
public final class n0_2 {
    /** The status of a call that ran past its deadline, with no description yet. */
    public static final n0_2 h = new n0_2(l0.DEADLINE_EXCEEDED, null);

    public final l0 a;
    public final String description;

    public n0_2(l0 code, String description) {
        this.a = code;
        this.description = description;
    }

    /** The same status with more text added after its description, on a new line. */
    public n0_2 b(String more) {
        return new n0_2(this.a, this.description == null ? more : this.description + "\n" + more);
    }

    @Override
    public String toString() {
        return "Status{code=" + this.a + ", description=" + this.description + "}";
    }
}
