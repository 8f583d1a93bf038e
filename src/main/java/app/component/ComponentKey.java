package app.component;

/** Identifies a screen component. */
public interface ComponentKey {
}
