package pairs;

/** Two texts shown together: a first line and a second line (either may be null). */
public final class TextPair {
    public final String first;
    public final String second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
