package app.region;

/**
 * A region an account belongs to.
 */
public interface Region {
}
