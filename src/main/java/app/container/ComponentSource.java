package app.container;

/** The container a component factory reads its dependencies from. */
public interface ComponentSource {
}
