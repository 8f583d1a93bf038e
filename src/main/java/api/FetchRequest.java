package api;

import model.EntityId;

/** Asks the API for one entity by its id. */
public final class FetchRequest {
    public EntityId id;
}
