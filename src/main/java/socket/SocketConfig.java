package socket;

/** Buffer limits of the socket layer: how many lines a buffer starts with and the most it may hold. */
public final class SocketConfig {
    public static final SocketConfig instance = new SocketConfig(16, 256);

    public final int capacity;
    public final int maxCapacity;

    public SocketConfig(int capacity, int maxCapacity) {
        this.capacity = capacity;
        this.maxCapacity = maxCapacity;
    }
}
