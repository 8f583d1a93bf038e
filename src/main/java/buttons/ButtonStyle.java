package buttons;

/** How a dialog button is drawn: PRIMARY is the emphasised one, SECONDARY the plain one. */
public enum ButtonStyle {
    PRIMARY,
    SECONDARY
}
