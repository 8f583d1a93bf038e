package hooks;

/** Marks the merged helper classes that are registered as hooks. */
public interface Hook {
}
