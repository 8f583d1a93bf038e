package app.ui;

/** A view shown over the ride screen. */
public interface RideView {
}
