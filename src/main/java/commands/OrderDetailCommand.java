package commands;

/** One thing for the order detail screen to show: its key and value (or null). */
public final class OrderDetailCommand {
    public final OrderDetailCommandType type;
    public final Object value;

    public OrderDetailCommand(OrderDetailCommandType type, Object value) {
        this.type = type;
        this.value = value;
    }
}
