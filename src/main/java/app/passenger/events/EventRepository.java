package app.passenger.events;

import app.navigation.NavigationInfo;

/** Holds the navigation info of the last deep link or shortcut opened. */
public final class EventRepository {
    public NavigationInfo navigation;
    public final app.navigation.NavigationEvents events = new app.navigation.NavigationEvents();
}
