package app.stops;

/** One stop of a route list: its number, its address, whether it is the drop-off, and the state of the line drawn through it. */
public final class StopItem {
    public final int number;
    public final String address;
    public final boolean isDropoff;
    public final int lineState;

    public StopItem(int number, String address, boolean isDropoff, int lineState) {
        this.number = number;
        this.address = address;
        this.isDropoff = isDropoff;
        this.lineState = lineState;
    }
}
