package panels;

import display.DisplayMode;

/** Holds how a panel is currently displayed. */
public class PanelController {
    public DisplayMode component;
}
