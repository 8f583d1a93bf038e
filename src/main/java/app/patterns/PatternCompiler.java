package app.patterns;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/** Compiles WitchDns host tables; registry holds the tables declared in remote config by id. */
public final class PatternCompiler {
    public static final Map<String, PatternSet> registry = new ConcurrentHashMap<>();

    private PatternCompiler() {
    }

    public static PatternSet compile(String[] patterns) {
        List<Pattern> compiled = new ArrayList<>(patterns.length);
        for (String pattern : patterns) {
            compiled.add(Pattern.compile(pattern));
        }
        return new PatternSet(compiled);
    }
}
