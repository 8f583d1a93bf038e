package app.mappers;

import java.util.function.Function;
import java.util.regex.Pattern;

/** Kind 15: compiles a Host header pattern string (a regular expression). */
public final class StringMapper implements Function {
    public final int kind;

    public StringMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object text) {
        return Pattern.compile((String) text);
    }
}
