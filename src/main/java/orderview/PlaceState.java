package orderview;

/** The pickup area's state for one service class (the order screen keeps a class's state as its ClassState). */
public class PlaceState {
    public final boolean highDemand;

    public PlaceState(boolean highDemand) {
        this.highDemand = highDemand;
    }
}
