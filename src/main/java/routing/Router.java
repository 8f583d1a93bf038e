package routing;

/** Shows a controller's screens: the navigation stack a controller pushes to and pops from. */
public interface Router {
}
