package app.ui.panel;

/** What a bottom sheet shows: its title, text and actions. */
public interface Sheet {
}
