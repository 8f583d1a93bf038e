package app.passenger.ui;

/** The line drawn through a stop of a route list; state is the StopItem's lineState. */
public final class StopLine {
    public int state;
}
