package app.diagnostics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Builds the app dependency with the given selector number (0 to 29) for AppDependencies, with the
 * builder the application registered for that number when it started.
 */
public final class DependencyProvider implements Supplier {
    private static final Map<Integer, Function<AppDependencies, Object>> BUILDERS = new ConcurrentHashMap<>();

    public final AppDependencies dependencies;
    public final int id;

    public DependencyProvider(AppDependencies dependencies, int id) {
        this.dependencies = dependencies;
        this.id = id;
    }

    /** Sets how dependency id is built; a later call for the same id replaces the builder. */
    public static void register(int id, Function<AppDependencies, Object> builder) {
        BUILDERS.put(id, builder);
    }

    @Override
    public Object get() {
        Function<AppDependencies, Object> builder = BUILDERS.get(id);
        if (builder == null) {
            throw new IllegalStateException("No builder registered for dependency " + id);
        }
        return builder.apply(dependencies);
    }
}
