package app.domain;

/** A command for the server, of one type. */
public final class Command {
    public final CommandType type;

    public Command(CommandType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Command(" + type + ")";
    }
}
