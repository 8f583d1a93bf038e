package app.commands;

/** Keys of what the profile list screen shows: its items (a list of ProfileItem). */
public enum ProfileCommand {
    SHOW_PROFILE_ITEMS,
}
