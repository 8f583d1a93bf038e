package app.diagnostics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Builds the device-facing dependencies of AppDependencies (HTTP client, locale store, messaging,
 * location, camera, gallery, permissions, maps and billing: numbers 0 to 9), with the factory the
 * application registered for the number when it started.
 */
public final class DependencyFactory implements Supplier {
    private static final Map<Integer, Function<AppDependencies, Object>> FACTORIES = new ConcurrentHashMap<>();

    public final AppDependencies dependencies;
    public final int id;

    public DependencyFactory(AppDependencies dependencies, int id) {
        this.dependencies = dependencies;
        this.id = id;
    }

    /** Sets how dependency id is made; a later call for the same id replaces the factory. */
    public static void register(int id, Function<AppDependencies, Object> factory) {
        FACTORIES.put(id, factory);
    }

    @Override
    public Object get() {
        Function<AppDependencies, Object> factory = FACTORIES.get(id);
        if (factory == null) {
            throw new IllegalStateException("No factory registered for dependency " + id);
        }
        return factory.apply(dependencies);
    }
}
