package dependencies;

/** Gives the dependency of a type. */
public interface DependencyProvider {
    <T> T get(Class<T> type);
}
