package view;

/**
 * The screen a passenger presenter is bound to. Presenters cast it to the concrete screen they
 * need, so it declares no members itself.
 */
public interface PassengerRideScreen {
}
