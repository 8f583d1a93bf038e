package view;

/** A view a controller can be bound to. */
public interface ControllerView {
}
