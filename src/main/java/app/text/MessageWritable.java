package app.text;

/** Something that writes itself as text; EventTracker.render turns it into a String. */
public interface MessageWritable {
    void writeTo(TextBuilder out);
}
