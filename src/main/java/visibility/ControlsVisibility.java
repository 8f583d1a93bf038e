package visibility;

/** How the map controls are shown: fully, or hidden while keeping their place. */
public enum ControlsVisibility {
    VISIBLE,
    INVISIBLE
}
