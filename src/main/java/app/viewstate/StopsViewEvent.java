package app.viewstate;

/** One command to the stops screen's view, with its value (null when it carries none). */
public final class StopsViewEvent {
    public final StopsViewCommand command;
    public final Object value;

    public StopsViewEvent(StopsViewCommand command, Object value) {
        this.command = command;
        this.value = value;
    }
}
