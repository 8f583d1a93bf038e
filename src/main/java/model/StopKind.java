package model;

/** Which field of the stops screen a search is for. */
public enum StopKind {
    PICKUP,
    DESTINATION
}
