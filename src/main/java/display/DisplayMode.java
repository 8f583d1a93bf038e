package display;

/** How a panel is shown: folded to its minimal form or fully open. */
public enum DisplayMode {
    MINIMIZED,
    MAXIMIZED
}
