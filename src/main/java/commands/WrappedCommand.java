package commands;

/** A command that carries the screen to show. */
public final class WrappedCommand {
    public final Object screen;

    public WrappedCommand(Object screen) {
        this.screen = screen;
    }
}
