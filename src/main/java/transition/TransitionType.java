package transition;

/** How a screen enters or leaves: slide sideways, slide to/from the bottom, or fade. */
public enum TransitionType {
    RIGHT_TO_LEFT,
    LEFT_TO_RIGHT,
    TO_BOTTOM,
    FROM_BOTTOM,
    FADE
}
