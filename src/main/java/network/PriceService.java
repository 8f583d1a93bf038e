package network;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;

/** Fetches the latest prices of regions from the server, as one map of region to price. */
public interface PriceService {
    Observable<Object> fetch(Collection<?> zones);
}
