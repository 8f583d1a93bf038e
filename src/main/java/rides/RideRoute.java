package rides;

/** A ride's route up to the stop it is heading for. */
public final class RideRoute {
    public final Object stop;

    public RideRoute(Object stop) {
        this.stop = stop;
    }
}
