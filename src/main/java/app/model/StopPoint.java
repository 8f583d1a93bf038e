package app.model;

/** A stop of the trip's route, as a screen picks it; what it holds is read by the trip that receives it. */
public class StopPoint {
}
