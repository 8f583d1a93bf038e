package components;

import dependencies.DependencyProvider;

/** Builds a component from the dependencies it needs. */
public interface ComponentCreator {
    Object create(DependencyProvider container);
}
