package app.command;

/** One command for the trip: what to do and the value it is done with. */
public final class TripCommand {
    public final TripConfig command;
    public final Object payload;

    public TripCommand(TripConfig command, Object payload) {
        this.command = command;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "TripCommand(" + command + ", " + payload + ")";
    }
}
