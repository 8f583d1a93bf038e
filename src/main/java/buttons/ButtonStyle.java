package buttons;

/**
 * How a dialog button is drawn: PRIMARY is the emphasised one, SECONDARY the plain one, WARNING
 * one that destroys something (removing a photo).
 */
public enum ButtonStyle {
    PRIMARY,
    SECONDARY,
    WARNING
}
