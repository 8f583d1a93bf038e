package orderview;

/** The pickup area's state for one service class. */
public final class PlaceState {
    public final boolean highDemand;

    public PlaceState(boolean highDemand) {
        this.highDemand = highDemand;
    }
}
