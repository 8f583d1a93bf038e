package layout;

/** The way a screen slides in. */
public enum Direction {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}
