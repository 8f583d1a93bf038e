package menuevents;

import app.ui.ScreenEvent;

/** An event of the side menu: its type and payload (a menu.MenuItem or a Boolean). */
public final class MenuEvent extends ScreenEvent {
    public MenuEvent(MenuEventType type, Object payload) {
        super(type, payload);
    }
}
