package app.address;

import app.geocoder.AddressResolver;

/** Where a route gets the addresses of its map-picked points. */
public interface AddressSource extends AddressResolver {
}
