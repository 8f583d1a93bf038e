package app.screens;

/** What the tips screen shows: the tip information. */
public enum TipsAction {
    SHOW_TIPS_INFO
}
