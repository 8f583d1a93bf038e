package events;

/** An app event; only events that should be emitted reach the subscribers. */
public class AppEvent {
    public final String name;
    private final boolean emit;

    public AppEvent(String name, boolean emit) {
        this.name = name;
        this.emit = emit;
    }

    public boolean shouldEmit() {
        return emit;
    }

    @Override
    public String toString() {
        return name;
    }
}
