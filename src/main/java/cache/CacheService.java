package cache;

/** The booking screens' cache of loaded vehicles and options. */
public interface CacheService {
}
