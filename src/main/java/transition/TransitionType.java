package transition;

/** How a screen enters or leaves: slide sideways, slide to/from the bottom, fade, or the platform's default. */
public enum TransitionType {
    RIGHT_TO_LEFT,
    LEFT_TO_RIGHT,
    TO_BOTTOM,
    FROM_BOTTOM,
    FADE,
    /** The platform's own default animation. */
    DEFAULT_SYSTEM
}
