package host;

/** A screen that hosts views; joined with a screen type by the screens that carry their own view tree. */
public interface ViewHost {
}
