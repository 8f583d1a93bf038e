package app.text;

/** Text that messages and the field describer write into. */
public class TextBuilder {
    public final StringBuilder builder = new StringBuilder();

    public TextBuilder append(String text) {
        builder.append(text);
        return this;
    }

    public void write(String text) {
        builder.append(text);
    }

    public void writeChar(char c) {
        builder.append(c);
    }

    /** A string in quotes, a nested message by its description, anything else as itself. */
    public void writeValue(Object value) {
        if (value instanceof String) {
            builder.append('\'').append((String) value).append('\'');
        } else if (value instanceof app.protocol.Message2) {
            ((app.protocol.Message2) value).appendTo(this);
        } else {
            builder.append(value);
        }
    }

    /** The text written so far. */
    public String asText() {
        return builder.toString();
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
