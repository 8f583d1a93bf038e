package remote;

import app.messages.LocationRequest;

import io.reactivex.rxjava3.core.Single;

/** The server calls about locations. */
public interface ApiService {
    /** What the server knows about the requested location. */
    Single fetch(LocationRequest request);
}
