package api;

import model.EntityId;

/** Asks the API to remove one entity by its id. */
public final class RemoveRequest {
    public EntityId id;
}
