package app.geo;

import app.model.CancelDetails;

import io.reactivex.rxjava3.core.Single;

/** The server's check of the service at a place. */
public interface InstallReferrerListener {
    /** Whether the service takes orders at the location (an app.availability.ServiceAvailability); a null location is checked as unknown. */
    Single checkAvailability(CancelDetails location);
}
