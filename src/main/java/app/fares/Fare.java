package app.fares;

/**
 * The fare a saved card is looked up to in the wallet cache (MapLookupFunction kind 1); callers
 * only pass it on, so it has no members of its own here.
 */
public class Fare {
}
