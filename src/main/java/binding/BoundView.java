package binding;

/** A list row view that an item is bound to. */
public interface BoundView {
}
