package app.text;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the text form of a value from its parts, by kind: the kind names the value (11 a
 * ListIntKey), the parts are listed after it in brackets, separated by ", ".
 */
public final class PartsBuilder {
    public final int kind;
    private final List<String> parts = new ArrayList<>();

    public PartsBuilder(int kind) {
        this.kind = kind;
    }

    public PartsBuilder add(Object part) {
        parts.add(String.valueOf(part));
        return this;
    }

    public PartsBuilder add(boolean part) {
        parts.add(String.valueOf(part));
        return this;
    }

    public String build() {
        String name;
        switch (kind) {
            case 11:
                name = "ListIntKey";
                break;
            default:
                name = "Value" + kind;
                break;
        }
        return name + "(" + String.join(", ", parts) + ")";
    }
}
