package location;

import io.reactivex.rxjava3.core.Single;

/** The server's place lookup: searches places by text and resolves a place id to its address. */
public interface LocationApi {
    /** Searches places matching the text; kind says which lookup the server runs. */
    Single query(int kind, String text);

    /** Resolves the place with that id to its address. */
    Single resolvePlace(String placeId);

    /** The same as query, under the name the address screen calls. */
    default Single search(int kind, String text) {
        return query(kind, text);
    }

    /** The same as resolvePlace, under the name the address screen calls. */
    default Single resolve(String placeId) {
        return resolvePlace(placeId);
    }
}
