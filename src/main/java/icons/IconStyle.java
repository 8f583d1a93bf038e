package icons;

/** The look of a round map control: PRIMARY filled with the accent colour, SECONDARY white. */
public enum IconStyle {
    PRIMARY,
    SECONDARY
}
