package app.region;

/**
 * A region that is a whole country.
 */
public interface CountryRegion extends Region {
}
