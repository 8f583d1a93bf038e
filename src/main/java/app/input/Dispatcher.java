package app.input;

import app.ui.panel.PanelEvent;

/** Shows the panels it is handed. */
public interface Dispatcher {
    void dispatch(PanelEvent event);
}
