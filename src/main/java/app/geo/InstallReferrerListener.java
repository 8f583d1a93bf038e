package app.geo;

import app.model.CancelDetails;

import io.reactivex.rxjava3.core.Single;

/** The server's check of the service at a place. */
public interface InstallReferrerListener {
    /** The region info (app.messages.Candidate) at the location, by which the waypoint screen (AvailabilityFunction2) tells whether the service takes orders there. */
    Single checkAvailability(CancelDetails location);
}
