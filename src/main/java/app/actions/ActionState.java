package app.actions;

/** What choosing a social channel on the get-in-touch panel does; the second part of its list row. */
public interface ActionState {
}
