package tipsconfig;

/** Coordinates the trip flow's screens for the router that opens them; the flow's host implements it. */
public interface ScreenCoordinator {
}
