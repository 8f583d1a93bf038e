package app.screens;

/** What the ride options screen shows: the options with their selection. */
public enum OptionsAction {
    SHOW_OPTIONS
}
