package routing;

import app.lookup.Registry;
import app.places.IntKey;

/** Shows a controller's screens: the navigation stack a controller pushes to and pops from. */
public interface Router extends Registry {
    /** The icon registered under this name ("ARROW_LEFT", "CROSS"), or null when there is none. */
    IntKey resolveIcon(String name);
}
