package lists;

/** What the ride booking lists are told to do: show the rides, or open one. */
public enum ListKind {
    SHOW_RIDES,
    OPEN_RIDE
}
