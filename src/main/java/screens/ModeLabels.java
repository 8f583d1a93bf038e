package screens;

/** The labels of the appearance modes as the screen shows them. */
public interface ModeLabels {
    String systemModeLabel();

    String lightModeLabel();

    String darkModeLabel();
}
