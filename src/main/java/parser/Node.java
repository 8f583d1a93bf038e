package parser;

/** A parsed node: its name and text value. */
public class Node {
    public final String name;
    public final String value;

    public Node(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
