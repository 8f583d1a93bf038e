package app.screens;

import app.route.RouteEvent;

import java.util.ArrayList;

/** A command of the ride options screen (an OptionsAction) with its options. */
public final class OptionsEvent extends RouteEvent {
    public OptionsEvent(OptionsAction action, ArrayList options) {
        super(action, options);
    }
}
