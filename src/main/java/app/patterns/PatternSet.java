package app.patterns;

import java.util.List;
import java.util.regex.Pattern;

/** The compiled host patterns of one WitchDns table. */
public final class PatternSet {
    public final List<Pattern> patterns;

    public PatternSet(List<Pattern> patterns) {
        this.patterns = patterns;
    }
}
